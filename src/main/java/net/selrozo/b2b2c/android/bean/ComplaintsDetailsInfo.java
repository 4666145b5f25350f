package net.selrozo.b2b2c.android.bean;

/**
 * A complaint against the store, with the store's appeal and the final decision; times in seconds.
 */
public class ComplaintsDetailsInfo {

    /**
     * All values are kept as text, the state included; callers convert them.
     */
    private String complain_state;
    private String complain_subject_content;
    /**
     * Seconds, like the appeal and final-handle times. Multiply by 1000 before handing them to
     * Java date classes: "1500000000" becomes 1500000000000L.
     */
    private String complain_datetime;
    private String complain_content;
    /**
     * Up to three picture slots per side. A slot that is never filled stays null.
     */
    private String complain_pic1;
    private String complain_pic2;
    private String complain_pic3;
    /**
     * The appeal and final-handle fields belong to later stages of the complaint.
     */
    private String appeal_datetime;
    private String appeal_message;
    private String appeal_pic1;
    private String appeal_pic2;
    private String appeal_pic3;
    private String final_handle_message;
    private String final_handle_datetime;

    public String getComplain_state() {
        return complain_state;
    }

    public String getComplain_subject_content() {
        return complain_subject_content;
    }

    public String getComplain_datetime() {
        return complain_datetime;
    }

    public String getComplain_content() {
        return complain_content;
    }

    public String getComplain_pic1() {
        return complain_pic1;
    }

    public String getComplain_pic2() {
        return complain_pic2;
    }

    public String getComplain_pic3() {
        return complain_pic3;
    }

    public String getAppeal_datetime() {
        return appeal_datetime;
    }

    public String getAppeal_message() {
        return appeal_message;
    }

    public String getAppeal_pic1() {
        return appeal_pic1;
    }

    public String getAppeal_pic2() {
        return appeal_pic2;
    }

    public String getAppeal_pic3() {
        return appeal_pic3;
    }

    public String getFinal_handle_message() {
        return final_handle_message;
    }

    public String getFinal_handle_datetime() {
        return final_handle_datetime;
    }
}
