// Stand-in for Umeng share (com.umeng.socialize): the app keys of the share platforms.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, Platform> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    public interface Platform {
    }

    public static class APPIDPlatform implements Platform {
        public String appId;
        public String appkey;
    }

    public static class SinaWeibo implements Platform {
        public String appKey;
        public String appSecret;
        public String redirectUrl;
    }

    public static void setWeixin(String appId, String appSecret) {
        APPIDPlatform p = new APPIDPlatform();
        p.appId = appId;
        p.appkey = appSecret;
        CONFIGS.put(SHARE_MEDIA.WEIXIN, p);
        CONFIGS.put(SHARE_MEDIA.WEIXIN_CIRCLE, p);
    }

    public static void setQQZone(String appId, String appKey) {
        APPIDPlatform p = new APPIDPlatform();
        p.appId = appId;
        p.appkey = appKey;
        CONFIGS.put(SHARE_MEDIA.QQ, p);
        CONFIGS.put(SHARE_MEDIA.QZONE, p);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        SinaWeibo p = new SinaWeibo();
        p.appKey = appKey;
        p.appSecret = appSecret;
        p.redirectUrl = redirectUrl;
        CONFIGS.put(SHARE_MEDIA.SINA, p);
    }

    public static Platform getPlatform(SHARE_MEDIA media) {
        return CONFIGS.get(media);
    }
}
