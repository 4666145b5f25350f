package com.drarilin.android.pojo;

import java.util.List;

/**
 * A courier's common route; each end may be switched on or off.
 */
public class CommonRouterPO extends BasePO {

    private String id;
    private String fromAdd;
    private String toAdd;
    /**
     * fromLoc and toLoc only have setters here, and nothing here fixes the order of the values in
     * each list.
     */
    private List<Double> fromLoc;
    private List<Double> toLoc;
    /**
     * Each end is switched on its own, and open covers the whole route. These are primitives, so
     * an unset flag reads false.
     */
    private boolean fromLocEnable;
    private boolean toLocEnable;
    private boolean open;

    public String getId() {
        return id;
    }

    public String getFromAdd() {
        return fromAdd;
    }

    public void setFromAdd(String fromAdd) {
        this.fromAdd = fromAdd;
    }

    public String getToAdd() {
        return toAdd;
    }

    public void setToAdd(String toAdd) {
        this.toAdd = toAdd;
    }

    public void setFromLoc(List<Double> fromLoc) {
        this.fromLoc = fromLoc;
    }

    public void setToLoc(List<Double> toLoc) {
        this.toLoc = toLoc;
    }

    public boolean isFromLocEnable() {
        return fromLocEnable;
    }

    public void setFromLocEnable(boolean fromLocEnable) {
        this.fromLocEnable = fromLocEnable;
    }

    public boolean isToLocEnable() {
        return toLocEnable;
    }

    public void setToLocEnable(boolean toLocEnable) {
        this.toLocEnable = toLocEnable;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
