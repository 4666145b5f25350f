/*
 * Builds receipt print jobs as a static queue of byte arrays, mixing the control sequences held in
 * the constants with GBK-encoded text; PrintService's worker writes the queue out in order.
 * printTwoData and printThreeData pad columns with spaces, measuring text in GB2312 bytes against
 * a 32-byte line so Chinese characters count as two. printModel queues the full layout of one
 * order, repeated for the print count saved in preferences.
 */
package cn.evberen.android.blueToothPrint;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.extend_order_goods;

import com.drarilin.android.manager.ApiManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Vector;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class PrintUtils {

    /**
     * Written by callers such as printModel and drained from index 0 by PrintService's worker
     * thread; Vector synchronises each single call.
     */
    public static Vector<byte[]> commands = new Vector<>();

    /**
     * LEFT_LENGTH plus RIGHT_LENGTH equals LINE_BYTE_SIZE (20 + 12 = 32), so printThreeData
     * centres the middle column on byte 20.
     */
    private final static int LEFT_LENGTH = 20;
    private final static int RIGHT_LENGTH = 12;
    /**
     * Limits both the truncation in formatMealName and the row split of item names in printModel.
     */
    public static final int MEAL_NAME_MAX_LENGTH = 8;
    private final static int LEFT_TEXT_MAX_LENGTH = 8;

    private final static int LINE_BYTE_SIZE = 32;// 每行字节数

    /**
     * These arrays are queued by reference through selectCommand, so they must never be modified.
     */
    public static final byte[] RESET = {0x1b, 0x40};

    public static final byte[]  ALIGN_LEFT = {0x1b,0x61,0x00};

    public static final byte[]  ALIGN_CENTER = {0x1b,0x61,0x01};

    public static final byte[]  ALIGN_RIGHT = {0x1b,0x61,0x02};

    public static final byte[]  BOLD = {0x1b,0x45,0x01};

    public static final byte[]  BOLD_CANCEL = {0x1b,0x45,0x00};

    public static final byte[]  DOUBLE_HEIGHT_WIDTH = {0x1d,0x21,0x11};

    public static final byte[]  DOUBLE_WIDTH = {0x1d,0x21,0x10};

    public static final byte[]  DOUBLE_HEIGHT = {0x1d,0x21,0x01};

    public static final byte[]  NORMAL = {0x1d,0x21,0x00};

    public static final byte[] LINE_SPACING_DEFAULT = {0x1b,0x32};

    //打印文字
    public static void printText(String msg) {
        try {
            // 按照指定编码进行byte编码
            byte[] data = msg.getBytes("gbk");
            commands.add(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void selectCommand(byte[] command) {
        // The array is queued itself, not a copy.
        commands.add(command);
    }

    @SuppressLint("NewApi")
    public static String printTwoData(String leftText, String rightText) {
        StringBuilder sb = new StringBuilder();
        // Example: "合计" (4 bytes) and "12.50\n\n" (7 bytes, the newlines included) give 32 - 4 - 7
        // = 21 spaces; when both exceed 32 bytes no padding is added.
        int leftTextLength = getBytesLength(leftText);
        int rightTextLength = getBytesLength(rightText);
        sb.append(leftText);
        // 计算两侧文字中间的空格
        int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - leftTextLength - rightTextLength;

        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }
        sb.append(rightText);
        return sb.toString();
    }

    @SuppressLint("NewApi")
    public static String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder();
        int leftTextLength = getBytesLength(leftText);
        int middleTextLength = getBytesLength(middleText);
        int rightTextLength = getBytesLength(rightText);

        sb.append(leftText);
        // 计算左侧文字和中间文字的空格
        int marginBetweenLeftAndMiddle = LEFT_LENGTH - leftTextLength - middleTextLength / 2;

        for (int i = 0; i < marginBetweenLeftAndMiddle; i++) {
            sb.append(" ");
        }
        sb.append(middleText);

        // 计算中间文字和右侧文字的空格
        int marginBetweenMiddleAndRight = RIGHT_LENGTH - middleTextLength / 2 - rightTextLength;

        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }

        // 去掉最后一个字符后再拼接右侧文字
        sb.delete(sb.length() - 1, sb.length()).append(rightText);
        return sb.toString();
    }

    // 按GB2312编码计算字节长度
    @SuppressLint("NewApi")
    private static int getBytesLength(String msg) {
        // ASCII characters count one byte and Chinese characters two.
        return msg.getBytes(Charset.forName("GB2312")).length;
    }

    /**
     * Counts characters, not bytes: a 10-character name becomes its first 8 characters plus "..",
     * while null, empty or shorter names come back unchanged.
     */
    public static String formatMealName(String mealName){
        if(!TextUtils.isEmpty(mealName) && mealName.length() > MEAL_NAME_MAX_LENGTH){
            mealName = mealName.substring(0,MEAL_NAME_MAX_LENGTH) + "..";
        }
        return mealName;
    }

    public static void printModel(OrderDetail orderDetail) {
        // The copy count comes from the printnum preference, default "2"; a non-numeric value
        // throws NumberFormatException, and 0 queues nothing.
        int num = Integer.parseInt(SpUtils.getSpString("printnum", "2"));
        for (int i = 0; i < num; i++) {
            selectCommand(RESET);//初始化命令

            selectCommand(LINE_SPACING_DEFAULT);

            selectCommand(ALIGN_CENTER);//居中打印
            selectCommand(DOUBLE_HEIGHT_WIDTH);
            printText("蓝鲸优选"+ "\n\n");
            selectCommand(NORMAL);

            printText("--------------------------------" + "\n\n");

            //设置订单及店铺信息
            printText(printTwoData("订单编号", orderDetail.getOrder_sn() + "\n\n"));
            printText(printTwoData("店铺名称", orderDetail.getStore_name() + "\n\n"));
            printText(printTwoData("下单时间", orderDetail.getDate() + "\n\n"));
            printText(printTwoData("门店电话", ApiManager.getInstance().getLocalUserProfilePO().getMobile() + "\n\n"));
            if (!TextUtils.isEmpty(orderDetail.getPredict_time())) { //预约送达
                selectCommand(ALIGN_CENTER);//居中打印
                selectCommand(DOUBLE_HEIGHT_WIDTH);
                printText("预约送达" + "\n\n");
                printText(orderDetail.getPredict_time() + "\n\n");
                selectCommand(NORMAL);
            }
            printText("--------------------------------" + "\n");
            //打印表头
            selectCommand(BOLD);//字体加粗
            printText(printThreeData("名称", "数量", "单价" + "\n"));
            printText("--------------------------------" + "\n\n");
            selectCommand(BOLD_CANCEL);
            //打印菜名
            for (extend_order_goods order_goods : orderDetail.getExtend_order_goods()) {
                String mealName = order_goods.getGoods_name();
                // The float cast makes ceil round up: a 19-character name gives ceil(2.375) = 3
                // rows, an 8-character name one row, and an empty name none.
                int rowcount = (int)Math.ceil((float)mealName.length()/ MEAL_NAME_MAX_LENGTH);
                for(int k = 0; k < rowcount ; k++){//循环打印多行
                    selectCommand(ALIGN_LEFT);
                    // A one-row item ends with a blank line; in longer names the first row carries
                    // quantity and price, middle rows only the next 8 characters, and the last row
                    // ends with a blank line.
                    if(rowcount == 1){
                        printText(printThreeData(mealName.substring(k*MEAL_NAME_MAX_LENGTH, mealName.length()  ), order_goods.getGoods_num() + "", order_goods.getGoods_price() + "\n\n"));
                    }else if( k == 0 ){
                        printText(printThreeData(mealName.substring(k*MEAL_NAME_MAX_LENGTH, (k+1)*MEAL_NAME_MAX_LENGTH), order_goods.getGoods_num() + "", order_goods.getGoods_price() + "\n"));
                    }else if( rowcount > 1 && rowcount != k+1){
                        printText(printThreeData(mealName.substring(k*MEAL_NAME_MAX_LENGTH, (k+1)*MEAL_NAME_MAX_LENGTH), "", "\n"));
                    }else{
                        printText(printThreeData(mealName.substring(k*MEAL_NAME_MAX_LENGTH, mealName.length()), "", "\n\n"));
                    }

                }
            }
            printText("--------------------------------" + "\n\n");

            // 设置统计数目
            if (!TextUtils.isEmpty(orderDetail.getCoupon_total())) {
                printText(printTwoData("总优惠", orderDetail.getCoupon_total() + "\n\n"));
            }
            printText(printTwoData("合计", orderDetail.getOrder_amount() + "\n\n"));

            //设置收货人信息
            selectCommand(ALIGN_LEFT);//设置左对齐
            printText("收件人：" + orderDetail.getBuyer_name() + "\n\n");
            printText("收件人电话：" + orderDetail.getBuyer_phone() + "\n\n");
            printText("配送地址：" + orderDetail.getAddress() + "\n\n");
            if (!TextUtils.isEmpty(orderDetail.getOrder_msg())) { //备注
                printText("备注：" + orderDetail.getOrder_msg() + "\n\n");
            }

            //设置流水号
            selectCommand(LINE_SPACING_DEFAULT);
            selectCommand(DOUBLE_HEIGHT_WIDTH);

            // With no serial the size and bold commands around it are still queued.
            if (!TextUtils.isEmpty(orderDetail.getOrder_serial())) {
                printText("# " + orderDetail.getOrder_serial());
            }
            selectCommand(BOLD_CANCEL);
            // 换行
            printText("\n\n\n\n\n\n\n");

        }
    }
}
