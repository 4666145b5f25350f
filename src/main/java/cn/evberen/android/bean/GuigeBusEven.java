/*
 * Bundles a list of specification values with an int flag and an optional spec id into one object,
 * so they can be passed along together.
 */
package cn.evberen.android.bean;

import java.util.List;

public class GuigeBusEven {

    private List<GuigeSecondBean> guigebean;

    private int flag;

    private int  spid;

    /**
     * Sets only the list and the flag, so spid stays 0 until setSpid is called; the list is kept
     * by reference.
     */
    public GuigeBusEven(List<GuigeSecondBean> guigebean, int flag) {
        this.guigebean = guigebean;
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<GuigeSecondBean> getGuigebean() {

        return guigebean;
    }

    public void setGuigebean(List<GuigeSecondBean> guigebean) {
        this.guigebean = guigebean;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }
}
