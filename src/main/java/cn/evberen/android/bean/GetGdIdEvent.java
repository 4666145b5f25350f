/*
 * Carries three int ids named first, second and third; each stays 0 until its setter runs, so a 0
 * cannot be told apart from an id that was never given.
 */
package cn.evberen.android.bean;

public class GetGdIdEvent {

    private int firstGdld;
    private int secondGdld;
    private int thirdGdld;

    public int getFirstGdld() {
        return firstGdld;
    }

    public void setFirstGdld(int firstGdld) {
        this.firstGdld = firstGdld;
    }

    public int getSecondGdld() {
        return secondGdld;
    }

    public void setSecondGdld(int secondGdld) {
        this.secondGdld = secondGdld;
    }

    public int getThirdGdld() {
        return thirdGdld;
    }

    public void setThirdGdld(int thirdGdld) {
        this.thirdGdld = thirdGdld;
    }
}
