package cn.evberen.android.bean;

/**
 * Event: the withdraw list at this tab position should reload.
 */
public class ReflectBean {

    /**
     * There is no constructor or setter, so position is 0 unless deserialization fills it.
     */
    private int position;

    public int getPosition() {
        return position;
    }
}
