package cn.evberen.android.bean;

import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VerifyPO;

/**
 * 个人信息与账号安全
 */
public class PersonalProfileBean {

    /**
     * "profile"--个人信息
     * "autonym"--实名认证
     * "passwordFlag" true/false--密码是否设定
     * "safePasswordFlag" true/false--安全密码是否设定
     * "wechatFlag" true/false--是否绑定微信
     * "onePayFlag" true/false--是否开通一卡通
     * "spreadFlag" true/false-是否升级合作商
     */
    public UserProfilePO profile;
    /**
     * Public, with no accessors. The two object fields may be null, and the flags read false when
     * the source omits them.
     */
    public VerifyPO autonym;
    public boolean passwordFlag;
    public boolean safePasswordFlag;
    public boolean wechatFlag;
    public boolean onePayFlag;
    public boolean spreadFlag;



}
