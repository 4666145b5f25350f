/*
 * Holds one activity entry with an id, name, sort, logo, link and a three-level area. Each private
 * field has a setter that stores the value unchecked and a getter that returns it.
 */
package cn.evberen.android.bean;

public class HomePingtuan {

    /**
     * Defaults to 0 when never set.
     */
    private int id;//清单商城活动id
    private String name;//名称
    /**
     * Nothing in this class orders entries by this value; it is only stored.
     */
    private int sort;//排序
    private String activity_logo;//活动logo
    /**
     * Kept as an unparsed String, so a malformed link is stored as given.
     */
    private String activity_url;//活动连接
    /**
     * The three area Strings are independent; setting one does not clear or fill the others.
     */
    private String area_province;//地址省
    private String area_city;//地址市
    private String area_district;//地址区

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setActivity_logo(String activity_logo) {
        this.activity_logo = activity_logo;
    }

    public String getActivity_logo() {
        return activity_logo;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getArea_province() {
        return area_province;
    }

    public void setArea_city(String area_city) {
        this.area_city = area_city;
    }

    public String getArea_city() {
        return area_city;
    }

    public void setArea_district(String area_district) {
        this.area_district = area_district;
    }

    public String getArea_district() {
        return area_district;
    }
}
