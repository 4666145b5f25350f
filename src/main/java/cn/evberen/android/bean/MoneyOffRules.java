/*
 * Container with public fields for a list of MoneyOffItem rules plus status values.
 */
package cn.evberen.android.bean;

import java.util.List;

public class MoneyOffRules {
    public List<MoneyOffItem> rule;
    public int state;
    public int shard_discount;
    public String message;
    public boolean verify;
    public int shard_discount_bak;
}
