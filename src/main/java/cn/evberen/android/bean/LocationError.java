package cn.evberen.android.bean;

/**
 * Event: the location service failed with this error code (12 = no location permission).
 */
public class LocationError {

    /**
     * Compare with 12 for a missing location permission. Other codes pass through as given.
     */
    private int errorCode;

    public LocationError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
