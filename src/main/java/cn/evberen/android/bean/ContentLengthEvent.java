/*
 * Immutable carrier of one long length, fixed when it is built; with no setter, a new value needs
 * a new event.
 */
package cn.evberen.android.bean;

public class ContentLengthEvent {
    private long ContentLength;
    public long getContentLength() {
        return ContentLength;
    }
    public ContentLengthEvent(long writedDatas){
        this.ContentLength = writedDatas;
    }

}
