/*
 * Runs the account calls synchronously on the caller's thread and keeps SharedPreferencesUtil and
 * LiveDataBus in step with their answers; SharedPreferencesUtil.init must have run first, since
 * its context goes into every call.
 */
package com.zalrotia.adcommon.login;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import standin.AccountServer;

/**
 * Client of the account server. A failed login shows the server's message as a toast. Login
 * stores the login flag, the phone and the VIP flag, and posts the user's record under "userData"
 * and the login state on the bus.
 */
public class UserUtil {

    public interface CallBack {
        void onSuccess();

        void onFail();

        /**
         * The server refused the password.
         */
        void loginFial();
    }

    public interface UserinfoCallBack {
        void getUserInfo(UserModel.DataBean data);
    }

    /**
     * extra is not used.
     */
    public static void login(String mobile, String password, CallBack callBack, Object extra) {
        UserModel model = AccountServer.login(SharedPreferencesUtil.getContext(), mobile, password);
        // The toast comes before the split, so a refused password and any other failure both show
        // the server's message.
        if (model.getCode() != 0) {
            ToastUtils.showShort(model.getMsg());
        }
        // Checked before the general failure so that a refused password reaches loginFial and not
        // onFail.
        if (model.getCode() == AccountServer.WRONG_PASSWORD) {
            callBack.loginFial();
            return;
        }
        if (model.getCode() != 0) {
            callBack.onFail();
            return;
        }
        // Stored values change in memory at once, while postValue hands the bus values to the main
        // thread later, so onSuccess runs before any observer sees the login.
        SharedPreferencesUtil.setParam(Contants.IS_LOGIN, true);
        SharedPreferencesUtil.setParam(Contants.MOBILE, mobile);
        SharedPreferencesUtil.setParam(Contants.IS_VIP, model.getData().getUserLevel() > 0);
        LiveDataBus.get().with("userData", UserModel.DataBean.class).postValue(model.getData());
        LiveDataBus.get().with(Contants.LOGIN_STATE, Boolean.class).postValue(true);
        callBack.onSuccess();
    }

    public static void exitLogin() {
        SharedPreferencesUtil.setParam(Contants.IS_LOGIN, false);
        SharedPreferencesUtil.setParam(Contants.IS_VIP, false);
        // MOBILE is set to empty text rather than removed, so a later getUserInfoCallBack asks
        // about an empty phone.
        SharedPreferencesUtil.setParam(Contants.MOBILE, "");
        LiveDataBus.get().with(Contants.LOGIN_STATE, Boolean.class).postValue(false);
    }

    /**
     * Fetches the logged-in phone's record and refreshes the stored VIP flag before calling back;
     * an unknown phone gets no call back.
     */
    public static void getUserInfoCallBack(UserinfoCallBack callBack) {
        // The empty default also covers an install that has never logged in.
        String mobile = (String) SharedPreferencesUtil.getParam(Contants.MOBILE, "");
        UserModel model = AccountServer.userInfo(SharedPreferencesUtil.getContext(), mobile);
        if (model.getCode() == 0) {
            SharedPreferencesUtil.setParam(Contants.IS_VIP, model.getData().getUserLevel() > 0);
            callBack.getUserInfo(model.getData());
        }
    }
}
