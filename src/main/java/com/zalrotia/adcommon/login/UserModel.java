/*
 * Holds an account answer as values fixed in the constructor; UserUtil treats any nonzero code as
 * a failure, shows msg in that case and reads data only on success.
 */
package com.zalrotia.adcommon.login;

/**
 * The account server's answer: code 0 is success, and data is the user's record.
 */
public class UserModel {
    private int code;
    private String msg;
    private DataBean data;

    public UserModel(int code, String msg, DataBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * UserUtil stores the VIP flag as userLevel > 0, so level 2 gives true and level 0 gives
     * false.
     */
    public static class DataBean {
        private String mobile;
        /**
         * 0 is no VIP; 1, 2 and 3 are the VIP tiers.
         */
        private int userLevel;
        private String expireDate;

        public DataBean(String mobile, int userLevel, String expireDate) {
            this.mobile = mobile;
            this.userLevel = userLevel;
            this.expireDate = expireDate;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
