/*
 * Holds a single imageOrVideo String with a plain getter and setter; it starts null.
 */
package cn.evberen.android.bean;

public class ImageorVideo {
    private String imageOrVideo;

    public String getImageOrVideo() {
        return imageOrVideo;
    }

    public void setImageOrVideo(String imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }
}
