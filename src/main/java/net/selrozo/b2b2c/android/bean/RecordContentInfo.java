package net.selrozo.b2b2c.android.bean;

/**
 * One line of the talk about a complaint; talk_datetime in seconds.
 */
public class RecordContentInfo {

    /**
     * Together with talk_member_name, this tells which side wrote the line.
     */
    private String talk_member_type;
    private String talk_member_name;
    /**
     * Seconds. Multiply by 1000 for Java dates: "1500000000" becomes 1500000000000L.
     */
    private String talk_datetime;
    private String talk_content;

    public String getTalk_member_type() {
        return talk_member_type;
    }

    public String getTalk_member_name() {
        return talk_member_name;
    }

    public String getTalk_datetime() {
        return talk_datetime;
    }

    public String getTalk_content() {
        return talk_content;
    }
}
