/*
 * Holds an area code, a string value and four award tiers as plain fields. Getters return the
 * stored values directly. The int tiers default to 0 when never set, so a 0 tier cannot be told
 * apart from a missing one. The tier fields are declared after the first group of accessors, which
 * Java allows.
 */
package com.drarilin.android.pojo;

/**
*         区域模块POJO
*/
public class AreaResultPO {

    private String areaCode;
    private String string;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    private int oneAward;
    private int twoAward;
    private int threeAward;
    private int fourAward;

    public int getOneAward() {
        return oneAward;
    }

    public void setOneAward(int oneAward) {
        this.oneAward = oneAward;
    }

    public int getTwoAward() {
        return twoAward;
    }

    public void setTwoAward(int twoAward) {
        this.twoAward = twoAward;
    }

    public int getThreeAward() {
        return threeAward;
    }

    public void setThreeAward(int threeAward) {
        this.threeAward = threeAward;
    }

    public int getFourAward() {
        return fourAward;
    }

    public void setFourAward(int fourAward) {
        this.fourAward = fourAward;
    }
}
