/*
 * Pairs one SelrozoStoreGoodsClass with a list of StroreFenleiList entries, both plain fields with
 * setters and getters that start null.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so SelrozoStoreGoodsClass and each StroreFenleiList item must be Serializable too,
 * or writing it fails at runtime.
 */
public class StoreFenleiRoot implements Serializable {

    private SelrozoStoreGoodsClass selrozoStoreGoodsClass;

    public void setSelrozoStoreGoodsClass(SelrozoStoreGoodsClass selrozoStoreGoodsClass) {
        this.selrozoStoreGoodsClass = selrozoStoreGoodsClass;
    }

    public SelrozoStoreGoodsClass getSelrozoStoreGoodsClass() {
        return selrozoStoreGoodsClass;
    }

    private List<StroreFenleiList> classList;

    public void setClassList(List<StroreFenleiList> classList) {
        this.classList = classList;
    }

    public List<StroreFenleiList> getClassList() {
        return classList;
    }

    /**
     * Joins both fields through their own toString and prints null for an unset field, giving
     * StoreFenleiRoot{selrozoStoreGoodsClass=null, classList=null}. SelrozoStoreGoodsClass has no
     * toString of its own, so it prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "StoreFenleiRoot{" +
                "selrozoStoreGoodsClass=" + selrozoStoreGoodsClass +
                ", classList=" + classList +
                '}';
    }
}
