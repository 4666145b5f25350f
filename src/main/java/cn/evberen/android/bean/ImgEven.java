package cn.evberen.android.bean;

/**
 * Event: an image path picked for the slot at position.
 */
public class ImgEven {

    private String path;
    /**
     * position is taken as given, so receivers must range-check it against their slots.
     */
    private int position;

    public ImgEven(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }
}
