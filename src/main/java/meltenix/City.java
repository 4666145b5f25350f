package meltenix;

/**
 * A city of the city list: its name and the name's pinyin (the list is sorted and indexed by it).
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the sort key of DBManager's query and the source of the section letters.
     */
    public String getPinyin() {
        return pinyin;
    }
}
