package cn.evberen.android.bean;

import java.util.List;

public class MineCouponInfo {
    /**
     * Public fields; price and discount have both float and string forms that are not kept in step
     * here.
     */
    public boolean ifAvailable; // 是否可用
    public List<String> unavailable; // 不能使用的时间区间
    public String context; // 优惠券内容
    public String priceContext; // 优惠券使用规则内容
    public String timeContext; // 时间内容
    public float price; // 券面价值
    public String priceStr; // 券面价值
    public float discount; // 使用门槛
    public String discountStr; // 使用门槛
    public String targetName; // 商家/平台名字
    public boolean soonOverdue; // 是否即将过期
    /**
     * A view state that starts false.
     */
    public boolean expand = false; // 是否展开使用时间
    public long startTime; // 优惠券开始时间
    public long endTime; // 优惠券结束时间
    public int targetId; // 平台或商家id号
    public int packetId; // 优惠券id
    public int userPacketId; // 优惠券和用户关联id号
}
