/*
 * Backs the profile screen by exposing a login flag to the layout and three bound click commands.
 * Two commands open the login or membership screen through BaseViewModel's startActivity, and the
 * third logs the user out through UserUtil.
 */
package com.example.tangpoetry.viewModel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.example.tangpoetry.activity.LoginActivity;
import com.example.tangpoetry.activity.VipActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.binding.command.BindingAction;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

public class MineViewModel extends BaseViewModel {

    /**
     * Holds the negation of the stored login flag, so it is true when the user is not logged in;
     * it is read once, when the view model is constructed.
     */
    public ObservableBoolean isLogin = new ObservableBoolean(!SharedPreferencesUtil.isLogin());


    //登录或注册
    public BindingCommand<Void> loginOnCLick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(LoginActivity.class);
        }
    });

    //退出登录
    public BindingCommand<Void> loginOutCLick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Logout is handed entirely to UserUtil, and this command opens no screen.
            UserUtil.exitLogin();
        }
    });

    //开通会员按钮
    public BindingCommand<Void> vipCLick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(VipActivity.class);
        }
    });
    public MineViewModel(@NonNull Application application) {
        super(application);
    }
}
