package cn.evberen.android.bean;

import java.util.List;

/**
 * The store's full-reduction activity: its rules and period.
 */
public class NewManjianListBean {

    private List<ManjianListBean> ruleList;
    /**
     * Start and end are kept as text and are not parsed here.
     */
    private String startTime;
    private String endTime;

    public List<ManjianListBean> getRuleList() {
        return ruleList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
