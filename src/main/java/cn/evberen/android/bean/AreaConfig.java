/*
 * Holds an initial price plus one, two and three price and distance values, with plain accessors;
 * no price is worked out here.
 */
package cn.evberen.android.bean;

public class AreaConfig {
    /**
     * initPrice and onePrice start at 3.8 and oneDistance at 1, so a new object already has these
     * values before any setter runs.
     */
    private double initPrice = 3.8;
    private double onePrice = 3.8;
    /**
     * The two and three price and distance fields start at 0.0, so they read as zero until set.
     */
    private double twoPrice;
    private double threePrice;
    private double oneDistance = 1;
    private double twoDistance;
    private double threeDistance;

    public double getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(double initPrice) {
        this.initPrice = initPrice;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public double getTwoPrice() {
        return twoPrice;
    }

    public void setTwoPrice(double twoPrice) {
        this.twoPrice = twoPrice;
    }

    public double getThreePrice() {
        return threePrice;
    }

    public void setThreePrice(double threePrice) {
        this.threePrice = threePrice;
    }

    public double getOneDistance() {
        return oneDistance;
    }

    public void setOneDistance(double oneDistance) {
        this.oneDistance = oneDistance;
    }

    public double getTwoDistance() {
        return twoDistance;
    }

    public void setTwoDistance(double twoDistance) {
        this.twoDistance = twoDistance;
    }

    public double getThreeDistance() {
        return threeDistance;
    }

    public void setThreeDistance(double threeDistance) {
        this.threeDistance = threeDistance;
    }
}
