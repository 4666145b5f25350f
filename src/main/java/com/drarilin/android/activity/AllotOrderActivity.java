package com.drarilin.android.activity;

import android.widget.TextView;

import cn.evberen.android.base.BaseAct;

import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.xgkp.android.R;

/**
 * An express order allotted to the courier that expired or was withdrawn (extra "express"): what
 * it was, read only.
 */
public class AllotOrderActivity extends BaseAct {

    @Override
    protected int getLayout() {
        return R.layout.allot_order_layout;
    }

    @Override
    protected void initView() {
        initToolBar("配送单", "", null);
        ExpressPO express = (ExpressPO) getIntent().getSerializableExtra("express");
        // Without the extra, only the toolbar is set. Below that point, any state other than
        // allotCancel is shown as expired.
        if (express == null) {
            return;
        }
        ((TextView) findViewById(R.id.allot_order_state)).setText(
                express.getState() == ExpressOrderStatus.allotCancel ? "派单已取消" : "派单已过期");
        ((TextView) findViewById(R.id.allot_order_num)).setText("订单号：" + express.getNum());
        ((TextView) findViewById(R.id.allot_order_sender)).setText("寄件：" + place(express.getSendAddressDetail()));
        ((TextView) findViewById(R.id.allot_order_receiver)).setText("收件：" + place(express.getReceiveAddressDetail()));
        // Joins goods names with "、" and no leading separator, so [pen, book] gives "pen、book". A
        // null list gives empty text.
        StringBuilder goods = new StringBuilder();
        if (express.getCommodityList() != null) {
            for (ExpressGoodPO good : express.getCommodityList()) {
                goods.append(goods.length() == 0 ? "" : "、").append(good.getName());
            }
        }
        ((TextView) findViewById(R.id.allot_order_goods)).setText("物品：" + goods);
        ((TextView) findViewById(R.id.allot_order_remark)).setText("备注：" + (express.getMemo() == null ? "" : express.getMemo()));
    }

    private static String place(WebLocationPO location) {
        // A missing address gives empty text. Otherwise the contact name, number and address are
        // joined by spaces.
        return location == null ? "" : location.getContactName() + " " + location.getContactNumber() + " " + location.getAddr();
    }
}
