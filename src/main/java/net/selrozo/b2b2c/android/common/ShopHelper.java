package net.selrozo.b2b2c.android.common;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import cn.evberen.android.bean.PackageMallListBean;
import cn.evberen.android.bean.RuleList;

import com.drarilin.android.util.AppUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanmenia.NewStoreMoreHundredActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shop helpers: the money format, the cart's promotion line, the store page, server errors and
 * notices.
 */
public class ShopHelper {

    /** Money with two decimals. */
    public static DecimalFormat dffo = new DecimalFormat("0.00");

    private static Map<String, Integer> menuInstance;

    /**
     * Class name -> position of its first goods in the store's goods list.
     */
    public static Map<String, Integer> getmenuInstance() {
        // Created lazily without locking, which assumes main-thread use.
        if (menuInstance == null) {
            menuInstance = new HashMap<>();
        }
        return menuInstance;
    }

    /**
     * The promotion line of a cart: the best spend-and-save rule (满减) the goods money reaches and
     * the next one, and the store's free delivery threshold (包邮). The goods money is the total
     * without the packing fee.
     */
    public static void showYouhui(double total, List<PackageMallListBean> packageMallList, List<RuleList> ruleList,
                                  TextView textView, double packingFee) {
        // For example, total 58 with packing 3 gives goods money 55.
        double money = total - packingFee;
        StringBuilder text = new StringBuilder();
        if (ruleList != null && !ruleList.isEmpty()) {
            RuleList reached = null;
            RuleList next = null;
            for (RuleList rule : ruleList) {
                // A rule whose price equals the money exactly counts as reached.
                if (rule.getPrice() <= money) {
                    if (reached == null || rule.getPrice() > reached.getPrice()) {
                        reached = rule;
                    }
                } else if (next == null || rule.getPrice() < next.getPrice()) {
                    next = rule;
                }
            }
            if (reached != null) {
                text.append("已满").append(reached.getPrice()).append("元减").append(reached.getDiscount()).append("元");
            }
            if (next != null) {
                if (text.length() > 0) {
                    text.append("，");
                }
                // For example, money 55 and a next rule at 60 show 再买5.00元.
                text.append("再买").append(dffo.format(next.getPrice() - money)).append("元可减")
                        .append(next.getDiscount()).append("元");
            }
        }
        if (packageMallList != null && !packageMallList.isEmpty()) {
            // The threshold is the lowest price among all entries. A price that is not a number
            // throws NumberFormatException.
            double threshold = Double.parseDouble(packageMallList.get(0).getPackageMallPrice());
            for (PackageMallListBean bean : packageMallList) {
                threshold = Math.min(threshold, Double.parseDouble(bean.getPackageMallPrice()));
            }
            if (text.length() > 0) {
                text.append("；");
            }
            // Reaching the threshold exactly counts as free delivery.
            if (money >= threshold) {
                text.append("已满").append(dffo.format(threshold)).append("元免配送费");
            } else {
                text.append("再买").append(dffo.format(threshold - money)).append("元免配送费");
            }
        }
        // With no rules and no package entries, the view is cleared to empty text.
        textView.setText(text.toString());
    }

    /**
     * Opens the store's page.
     */
    public static void toStorePage(Context context, int storeId) {
        // The context must be an Activity, or the cast throws.
        NewStoreMoreHundredActivity.startActivity((Activity) context, null, storeId);
    }

    /**
     * Shows the error of a ShopNC answer ({"error": "..."}), or the answer itself when it holds
     * none.
     */
    public static void showApiError(Context context, String json) {
        String msg = json;
        try {
            // A JSON answer without "error" falls back to the whole text, and non-JSON text is
            // shown as it is.
            msg = new JSONObject(json).optString("error", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A notice with an OK button.
     */
    public static void dialogTip(Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void call(Activity activity, String phone) {
        AppUtil.call(activity, phone);
    }
}
