package cn.evberen.android.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.User;

/**
 * Test support of the seller's money screens: orders the buyers pay and receive (through
 * the server's API as the buyer's app calls it), the web pages' forms sent as a browser does, the
 * date picker's wheels.
 */
public final class MoneySupport {

    private MoneySupport() {
    }

    /** An order of the goods (one of each) that the buyer placed and paid (Alipay, with the payment service's notice); its id. */
    public static int paidOrder(ShopFlow flow, User buyer, JsonObject... goods) throws IOException {
        int id = flow.placeOrder(buyer, goods);
        JsonObject body = new JsonObject();
        body.addProperty("orderId", String.valueOf(id));
        flow.call("getPayWithAliPay", body, buyer.token);
        for (String trade : new ArrayList<>(flow.server.shopping.pendingPayments())) {
            flow.server.shopping.paymentPaid(trade);
        }
        return id;
    }

    /** The order brought to the buyer (the courier's part) and its receipt confirmed by the buyer: 已完成. */
    public static void received(ShopFlow flow, User buyer, int orderId) throws IOException {
        flow.server.shopping.setState(flow.server.shopping.orders.get(orderId), "待收货", 5);
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        flow.call("orderConfirm", body, buyer.token);
    }

    /** The buyer asks their money back and the seller agrees: 已退款. */
    public static void refunded(ShopFlow flow, User buyer, int orderId) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("reason", "不想要了");
        body.addProperty("message", "");
        flow.call("orderRefund", body, buyer.token);
        flow.server.shopping.answerRefund(flow.server.shopping.orders.get(orderId), true);
    }

    /** Sends a web page's form (POST, form fields name, value, ...) as a browser does; the page's text. */
    public static String sendForm(StandInServer server, String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Turns the open date picker's wheels (year, month, day) to the day and taps 确定. */
    public static void pickDate(Calendar day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setMaxValue(day.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        SellerSupport.tap(ShopFlow.find(picker.getWindow().getDecorView(), "确定"));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    public static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
