/*
 * Lists every express order state, including the allot states. The declaration order fixes each
 * constant's ordinal.
 */
package com.drarilin.android.pojo;

/**
 *         定义订单的状态
 *         包括了所有的快递订单状态
 */
public enum ExpressOrderStatus {
    verify, todo, paid, accepted, confirmed, delivering, ask4sign, signed, completed, rejected,
    expired, deliveringCanceled, returned, refunding, canceled, verifyCanceled, closed,
    allotTodo, allotDeal, allotExpired, allotCancel
}
