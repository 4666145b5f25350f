package lanmenia.model;

/**
 * One goods category of the store's left menu: its name and id, and where its goods start in the
 * right-hand goods list.
 */
public class LeftMenuInfo {
    public String sectionName;
    public int sectionId;
    public int firstGoodsPosition;
}
