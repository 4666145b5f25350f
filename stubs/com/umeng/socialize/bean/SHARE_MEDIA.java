// Stand-in for Umeng share (com.umeng.socialize): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum has many more targets than these six.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, SMS
}
