/*
 * A two-string record of type and description with three constructors, so callers can give
 * nothing, only a type, or both; any unset field stays null.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class Message implements Serializable {
    private String type;
    private String descript;

    public Message() {
    }

    /**
     * Leaves descript null, so callers of getDescript must handle null.
     */
    public Message(String type) {
        this.type = type;
    }

    public Message(String type, String descript) {
        this.type = type;
        this.descript = descript;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getDescript() {
        return descript;
    }
}
