/*
 * Groups the data returned at login into five parts: common data, a VerifyPO, a UserProfilePO,
 * member data and mall data. Each part is a separate object that is set and read through plain
 * accessors, so any part stays null until its setter runs. The two PO types come from the
 * com.drarilin.android.pojo package.
 */
package cn.evberen.android.bean;

import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VerifyPO;

public class LoginInfo {
    //公共数据
    private CommonData commonData;
    //店铺数据
    private VerifyPO courierData;
    //用户数据
    private UserProfilePO userData;
    //快店
    private MemberData memberData;
    //未读消息
    private MallData mallData;

    public CommonData getCommonData() {
        return commonData;
    }

    public void setCommonData(CommonData commonData) {
        this.commonData = commonData;
    }

    public UserProfilePO getUserData() {
        return userData;
    }

    public void setUserData(UserProfilePO userData) {
        this.userData = userData;
    }

    public VerifyPO getCourierData() {
        return courierData;
    }

    public void setCourierData(VerifyPO courierData) {
        this.courierData = courierData;
    }

    /**
     * Gives the MemberData object, which holds the member id, ry_token, key and the isOpenId flag.
     */
    public MemberData getMemberData() {
        return memberData;
    }

    public void setMemberData(MemberData memberData) {
        this.memberData = memberData;
    }

    public MallData getMallData() {
        return mallData;
    }

    public void setMallData(MallData mallData) {
        this.mallData = mallData;
    }
}
