package cn.evberen.android.bean;

/**
 * A hot search keyword.
 */
public class KeyWordHotFlag {

    /**
     * Only the keyword text is kept, with nothing marking how hot it is.
     */
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
