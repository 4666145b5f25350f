/*
 * Carries a delivery award result: the current number, the award, the next award, a target number
 * and a linked AreaResultPO. All counts are ints that default to 0. Nothing here compares number
 * with targetNumber or picks an award from the area's tier values. The area result is held by
 * reference and may be null.
 */
package com.drarilin.android.pojo;

/**
 *         回程返利模块POJO
 */
public class DeliveryAwardPO {

    private int number;
    private int award;
    private int nextAward;

    private int targetNumber;

    private AreaResultPO areaResult;

    public AreaResultPO getAreaResult() {
        return areaResult;
    }

    public void setAreaResult(AreaResultPO areaResult) {
        this.areaResult = areaResult;
    }

    public int getAward() {
        return award;
    }


    public void setAward(int award) {
        this.award = award;
    }

    public int getNextAward() {
        return nextAward;
    }

    public void setNextAward(int nextAward) {
        this.nextAward = nextAward;
    }


    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(int targetNumber) {
        this.targetNumber = targetNumber;
    }


}
