package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the buyer's account
 * (register, log in, profile, passwords, bindings) (issue 8). Data lives in this object's fields,
 * in memory; the accounts themselves are the server's shared {@link Users}.
 */
public class AccountArea {

    private final Random random = new Random();
    /** The check codes sent, by phone and purpose ("register", "login", ...). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The last check code sent to each phone. */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    void register(StandInServer server) {
        server.api("obtainCheckCode", c -> {
            String mobile = c.param("mobile");
            if (mobile == null || mobile.isEmpty()) {
                return c.fail("0x000101", "手机号不能为空");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile + "/" + c.param("type", ""), code);
            lastCodes.put(mobile, code);
            return c.ok(null);
        });
        server.api("register", c -> {
            String mobile = c.param("mobile");
            String password = c.param("password");
            if (!checkCode(mobile, "register", c.param("code"))) {
                return c.fail("0x000102", "验证码错误");
            }
            if (password == null || password.isEmpty()) {
                return c.fail("0x000103", "密码不能为空");
            }
            if (server.users().register(mobile, password) == null) {
                return c.fail("0x000104", "该手机号已注册");
            }
            return c.ok(null);
        });
        server.api("unionLogin", c -> {
            String mobile = c.param("mobile");
            User user = server.users().byPhone(mobile);
            String type = c.param("type", "");
            if ("password".equals(type)) {
                if (user == null || user.password == null || !user.password.equals(c.param("password"))) {
                    return c.fail("0x000105", "手机号或密码错误");
                }
            } else if ("captcha".equals(type)) {
                if (!checkCode(mobile, "login", c.param("code"))) {
                    return c.fail("0x000102", "验证码错误");
                }
                if (user == null) {
                    user = server.users().register(mobile, null);
                }
            } else {
                return c.fail("0x000106", "不支持的登录方式");
            }
            server.users().login(user);
            return c.ok(loginInfo(user));
        });
        server.api("getPersonalProfile", c -> {
            User user = c.user();
            if (user == null) {
                return c.fail("401", "登录已过期，请重新登录");
            }
            JsonObject data = new JsonObject();
            data.add("profile", profile(user));
            data.addProperty("passwordFlag", user.password != null);
            return c.ok(data);
        });
    }

    /** The check code last sent to a phone (what its SMS shows), or null. */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A code is good once, for the phone and purpose it was sent for. */
    private boolean checkCode(String mobile, String purpose, String code) {
        String key = mobile + "/" + purpose;
        return code != null && code.equals(codes.get(key)) && codes.remove(key, code);
    }

    /** The account's profile (UserProfilePO): id, mobile and the fields kept in its data. */
    public JsonObject profile(User user) {
        JsonObject profile = user.data.deepCopy();
        profile.addProperty("id", user.id);
        profile.addProperty("mobile", user.phone);
        return profile;
    }

    /** The login answer (LoginInfo): the token, the profile and the member data. */
    public JsonObject loginInfo(User user) {
        JsonObject common = new JsonObject();
        common.addProperty("token", user.token);
        common.addProperty("passwordFlag", user.password != null);
        JsonObject member = new JsonObject();
        member.addProperty("key", user.token);
        member.addProperty("member_id", String.valueOf(user.id));
        JsonObject info = new JsonObject();
        info.add("commonData", common);
        info.add("userData", profile(user));
        info.add("memberData", member);
        return info;
    }
}
