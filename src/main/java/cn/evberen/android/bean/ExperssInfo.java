/*
 * Holds one tracking entry as public fields, plus a selection flag that starts false.
 */
package cn.evberen.android.bean;

public class ExperssInfo {

    public String name;
    public String date_time;
    public String todo;
    public String state;
    public boolean isselect = false;

    public ExperssInfo(String todo, String name, String state, String datatime) {
        this.name = name;
        this.date_time = datatime;
        this.todo = todo;
        this.state = state;
    }
}
