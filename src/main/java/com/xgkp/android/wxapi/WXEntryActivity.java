package com.xgkp.android.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * WeChat's answer to a sign-in request comes back here: the user's WeChat identity (openid,
 * unionid) and profile are kept as the WeChatReqAuthPO, and the flag "IsBindingWx" tells the screen
 * that asked (login, personal info, bind WeChat) to use it when it resumes. A refusal keeps status
 * "login_cancel" (the withdrawal screen reads it).
 * <p>
 * On this host the WeChat client is a stand-in: it starts this activity with the extras
 * {@code errCode} (0 = the user agreed) and {@code userInfo} (WeChat's user-info answer as JSON:
 * openid, unionid, nickname, sex, headimgurl).
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userInfo = getIntent().getStringExtra("userInfo");
        JsonObject auth = new JsonObject();
        // A missing errCode reads as -2, so it counts as a refusal, and so does an empty userInfo.
        if (getIntent().getIntExtra("errCode", -2) == 0 && !TextUtils.isEmpty(userInfo)) {
            // userInfo must be a JSON object; any other JSON throws here.
            JsonObject info = new JsonParser().parse(userInfo).getAsJsonObject();
            auth.add("openid", info.get("openid"));
            auth.add("unionid", info.get("unionid"));
            auth.addProperty("enable", true);
            auth.add("weChatUserInfoPO", info);
            // The flag is set only on consent, so a refusal leaves it as it was.
            SpUtils.writeSp(this, "IsBindingWx", "1");
        } else {
            auth.addProperty("status", "login_cancel");
        }
        // Saved before finish() so the asking screen finds it when it resumes.
        ApiManager.getInstance().getAppPreferences().setWeChatReqAuthPO(new Gson().fromJson(auth, WeChatReqAuthPO.class));
        finish();
    }
}
