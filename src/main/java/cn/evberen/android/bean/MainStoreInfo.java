/*
 * Holds two text values, a real name and an account string, each null until its setter runs.
 */
package cn.evberen.android.bean;

public class MainStoreInfo {
    private String incomeRealName;
    private String incomeAcount;

    public String getIncomeRealName() {
        return incomeRealName;
    }

    public void setIncomeRealName(String incomeRealName) {
        this.incomeRealName = incomeRealName;
    }

    public String getIncomeAcount() {
        return incomeAcount;
    }

    public void setIncomeAcount(String incomeAcount) {
        this.incomeAcount = incomeAcount;
    }
}
