package cn.evberen.android.bean;

/**
 * One entry of a menu grid: its title and icon resource.
 */
public class MyStoreBean {

    private String name;
    /**
     * An int resource id. Pass it to setImageResource, not to an image loader.
     */
    private int image;

    public MyStoreBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
