/*
 * Wraps a success flag and a HomeHuodong payload, which in turn holds the activity list and two
 * entry flags.
 */
package cn.evberen.android.bean;

import java.util.List;

public class HomePingDanData {

    private boolean succeeded;
    /**
     * Null until setData is called.
     */
    private HomeHuodong data;

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public HomeHuodong getData() {
        return data;
    }

    public void setData(HomeHuodong data) {
        this.data = data;
    }



    /**
     * A non-static inner class, so each instance needs an enclosing HomePingDanData, as in
     * outer.new HomeHuodong(), and keeps a reference to it.
     */
    public  class  HomeHuodong{

        private List<HomePingtuan> activityList;
        private boolean packageMall; // 老板 套餐商城入口
        private boolean storePackageMall;// 老板 店铺套餐商城入口

        /**
         * getData and setData read and write activityList despite the different name.
         */
        public List<HomePingtuan> getData() {
            return activityList;
        }

        public void setData(List<HomePingtuan> activityList) {
            this.activityList = activityList;
        }

        public boolean isPackageMall() {
            return packageMall;
        }

        public void setPackageMall(boolean packageMall) {
            this.packageMall = packageMall;
        }

        public boolean isStorePackageMall() {
            return storePackageMall;
        }

        public void setStorePackageMall(boolean storePackageMall) {
            this.storePackageMall = storePackageMall;
        }
    }

}
