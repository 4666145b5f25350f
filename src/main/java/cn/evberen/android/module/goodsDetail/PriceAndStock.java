/*
 * Holds price, stock and pagefee as public double fields.
 */
package cn.evberen.android.module.goodsDetail;

public class PriceAndStock {
    public double price;
    public double stock;
    public double pagefee;
}
