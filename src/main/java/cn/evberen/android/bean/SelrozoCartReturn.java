/*
 * Models one store row of a cart that holds its goods lines and keeps a store-level selection flag
 * in step with them through Observable and Observer. changeChecked flips the store flag and sends
 * it as a Boolean to the observing lines. update recomputes the flag from the lines whenever one
 * of them notifies.
 */
package cn.evberen.android.bean;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 散客购物车的第一层bean
 */

public class SelrozoCartReturn extends Observable implements Observer {
    private int buyer_id; //买家id
    private int store_id; //店铺id
    private String store_name; //店铺名称
    private String store_avatar;
    private boolean isSelected;
    /**
     * Public, and also exposed through accessors; replacing it with setCartList does not register
     * or remove any observers.
     */
    public List<SelrozoCart> cartList;
    private int store_state;
    private boolean businessFlag;

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public boolean isBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(boolean businessFlag) {
        this.businessFlag = businessFlag;
    }

    public int getStore_state() {
        return store_state;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * Reads the same field as getStore_avatar; toString labels it store__avatar.
     */
    public String getStore__avatar() {
        return store_avatar;
    }

    public void setStore__avatar(String store__avatar) {
        this.store_avatar = store__avatar;
    }

    public List<SelrozoCart> getCartList() {
        return cartList;
    }

    public void setCartList(List<SelrozoCart> cartList) {
        this.cartList = cartList;
    }

    @Override
    public String toString() {
        return "SelrozoCartReturn{" +
                "buyer_id=" + buyer_id +
                ", store_id=" + store_id +
                ", store_name='" + store_name + '\'' +
                ", store__avatar='" + store_avatar + '\'' +
                ", isSelected=" + isSelected +
                ", cartList=" + cartList +
                '}';
    }

    public void changeChecked() {
        isSelected = !isSelected;
        setChanged();
        // Passes the new value as a Boolean so each observing line copies it in its update.
        notifyObservers(isSelected);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Starts true and turns false at any unselected line, so an empty list makes the store
        // selected, and a null list throws NullPointerException in the loop.
        boolean tag = true;
        for (SelrozoCart selrozoCart : cartList) {
            if(!selrozoCart.isSelected()){
                tag = false;
            }
        }
        // Assigned without notifying, so the recomputed store flag is not pushed back down to the
        // lines.
        isSelected = tag;
    }
}
