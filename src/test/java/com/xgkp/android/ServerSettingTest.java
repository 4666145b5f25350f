package com.xgkp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.module.orderDetail.HttpManager;

import com.drarilin.android.pojo.AppPO;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.User;

/** The app's NoHttp requests (here through its HttpManager) reach the stand-in server through the setting. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static AtomicReference<Object> login(String mobile, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("type", "password");
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        final AtomicReference<Object> result = new AtomicReference<>();
        HttpManager.noHttpPostJson("http://mallapi.example/api/v1/unionLogin", LoginInfo.class, body,
                new HttpManager.HttpCallBack<AppPO<LoginInfo>>() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void failed() {
                        result.set("failed");
                    }

                    @Override
                    public void success(AppPO<LoginInfo> po) {
                        result.set(po);
                    }
                });
        return result;
    }

    @Test
    public void httpManagerLogsInOnTheStandInServer() throws Exception {
        User user = server.get().users().register("13800000005", "secret5");

        AtomicReference<Object> wrong = login("13800000005", "wrong");
        StandInServerRule.await(() -> wrong.get() != null);
        assertEquals("failed", wrong.get());
        assertNull(user.token);

        AtomicReference<Object> right = login("13800000005", "secret5");
        StandInServerRule.await(() -> right.get() != null);
        @SuppressWarnings("unchecked")
        AppPO<LoginInfo> po = (AppPO<LoginInfo>) right.get();
        assertEquals(user.token, po.getData().getCommonData().getToken());
        assertEquals(String.valueOf(user.id), po.getData().getMemberData().getMember_id());
    }

    @Test
    public void httpManagerFormPostReadsTheDataAsItsType() throws Exception {
        User user = server.get().users().register("13800000006", "secret6");
        Map<String, String> form = new HashMap<>();
        form.put("type", "password");
        form.put("mobile", "13800000006");
        form.put("password", "secret6");
        final AtomicReference<AppPO<LoginInfo>> result = new AtomicReference<>();
        HttpManager.noHttpPostForm("http://mallapi.example/api/v1/unionLogin", LoginInfo.class,
                new HttpManager.HttpCallBack<AppPO<LoginInfo>>() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void failed() {
                    }

                    @Override
                    public void success(AppPO<LoginInfo> po) {
                        result.set(po);
                    }
                }, form);
        StandInServerRule.await(() -> result.get() != null);
        assertEquals(user.token, result.get().getData().getCommonData().getToken());
    }
}
