package cn.evberen.android.bean;

/**
 * Event: the Bluetooth printer's state (1 connected, 2 not connected).
 */
public class PrintStatusEvent {

    /**
     * Only 1 and 2 carry a meaning, so treat any other value as unknown.
     */
    private int status;

    public PrintStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
