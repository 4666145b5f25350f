/*
 * Holds one page of an index-paged list with its page size and index, and merges later pages into
 * the list it holds. appendListData takes the next fetched page, copies its page index and appends
 * its items, so a caller keeps one growing instance.
 */
package com.drarilin.android.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageListPO<T extends Serializable> extends BasePO {
    private List<T> list;
    private int pageSize;
    private int pageIndex;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void appendListData(PageListPO<T> appendPO) {
        appendListData(appendPO, false);
    }

    public void appendListData(PageListPO<T> appendPO, boolean unRepetition) {
        // An empty appended page is ignored entirely, so pageIndex keeps its old value. The size
        // check requires appendPO.list to be non-null.
        if (appendPO != null && appendPO.list.size() > 0) {
            this.pageIndex = appendPO.getPageIndex();
            // Duplicates are judged with equals against a snapshot of the list taken before
            // appending, so repeats within the new page are still added.
            if (unRepetition) {
                T compare;
                List<T> tmpList = new ArrayList<T>(this.list);
                List<T> newList = appendPO.getList();
                for (int i = 0, size = newList.size(); i < size; i++) {
                    compare = newList.get(i);
                    if (!tmpList.contains(newList.get(i))) {
                        this.list.add(compare);
                    }
                }
            } else {
                if (this.list == null) {
                    this.list = new ArrayList<T>();
                }
                this.list.addAll(appendPO.getList());
            }
        }
    }
}
