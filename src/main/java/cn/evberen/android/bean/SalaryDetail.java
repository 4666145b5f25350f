/*
 * Holds one salary breakdown behind plain getters and setters with no checks or derived totals, so
 * any sum of these amounts is computed elsewhere. Unset amounts read 0, fiveInsurance reads false,
 * and rewardDetail stays null until set.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * 工资详情
 *
 */

public class SalaryDetail {
    /**
     * levelPrice is a float while the other amounts are doubles, so combining them widens to
     * double and may expose float rounding.
     */
    private float    levelPrice;           //等级工资
    private double   salary;            //基本工资
    private double   others;           //其他－五险/公积金
    private double   insurance;       //等级加班费+等级修正+全勤奖+值日+排名绩效
    private boolean  fiveInsurance;     //是否缴纳五险
    private List<RewardDetail> rewardDetail; //绩效详情

    public float getLevelPrice() {
        return levelPrice;
    }

    public void setLevelPrice(float levelPrice) {
        this.levelPrice = levelPrice;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public double getOthers() {
        return others;
    }

    public void setOthers(double others) {
        this.others = others;
    }

    public double getInsurance() {
        return insurance;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    /**
     * Uses the is prefix that JavaBeans expects for a boolean getter, instead of get.
     */
    public boolean isFiveInsurance() {
        return fiveInsurance;
    }

    public void setFiveInsurance(boolean fiveInsurance) {
        this.fiveInsurance = fiveInsurance;
    }

    /**
     * Returns the stored list reference, not a copy, and it is null until setRewardDetail runs.
     */
    public List<RewardDetail> getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(List<RewardDetail> rewardDetail) {
        this.rewardDetail = rewardDetail;
    }
}
