/*
 * Holds one page of a cursor-paged list result (the rows, a total and a next cursor) and merges
 * later pages into the rows it already holds. A caller keeps one instance and passes each newly
 * fetched page to appendListData, which moves the cursor forward and appends that page's rows.
 */
package com.drarilin.android.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoadMorePO<T extends Serializable> extends BasePO {
    private List<T> rows;
    private int total;
    /**
     * Cursor for the next fetch. appendListData always overwrites it with the appended page's
     * value, even when that value is null.
     */
    private Long next;
    private int pagers;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPagers() {
        return pagers;
    }

    public Long getNext() {
        return next;
    }

    public void setNext(Long next) {
        this.next = next;
    }

    public void appendListData(LoadMorePO<T> appendPO) {
        appendListData(appendPO, false);
    }

    /**
     * With unRepetition set, a new row is skipped only if an equal row (by equals) was already
     * present before this call. The check uses a snapshot taken first, so repeats inside the new
     * page are all kept. For example, existing [a] and new [a, b, b] give [a, b, b].
     */
    public void appendListData(LoadMorePO<T> appendPO, boolean unRepetition) {
        if (appendPO != null) {
            this.next = appendPO.getNext();
            if (unRepetition) {
                T compare;
                List<T> tmpList = new ArrayList<T>(this.rows);
                List<T> newList = appendPO.getRows();
                for (int i = 0, size = newList.size(); i < size; i++) {
                    compare = newList.get(i);
                    if (!tmpList.contains(newList.get(i))) {
                        this.rows.add(compare);
                    }
                }
            } else {
                // Creates the list on the first append when no rows were set.
                if (this.rows == null) {
                    this.rows = new ArrayList<T>();
                }
                this.rows.addAll(appendPO.getRows());
            }
        }
    }
}
