/*
 * Holds a courier's earnings summary: level price, salary, balance, and the month and today order
 * counts.
 */
package cn.evberen.android.bean;

public class FullTimeCourier {
    /**
     * levelPrice is a float while salary and balance are doubles, so mixing them widens the float
     * and may show extra digits; for example, 0.1f becomes 0.10000000149011612.
     */
    private float levelPrice;
    private double salary;
    private String monthOrder;
    private int todayOrder;
    private double balance;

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

    public String getMonthOrder() {
        return monthOrder;
    }

    public void setMonthOrder(String monthOrder) {
        this.monthOrder = monthOrder;
    }

    public int getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(int todayOrder) {
        this.todayOrder = todayOrder;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
