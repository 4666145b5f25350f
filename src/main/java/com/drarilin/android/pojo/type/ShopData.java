package com.drarilin.android.pojo.type;

import cn.evberen.android.bean.MallData;
import cn.evberen.android.bean.MemberData;

/**
 * The ShopNC sign-in answer: the member and the member's store.
 */
public class ShopData {

    /**
     * Both parts stay null unless filled; there are no setters.
     */
    private MemberData member;
    private MallData mall;

    public MemberData getMember() {
        return member;
    }

    public MallData getMall() {
        return mall;
    }
}
