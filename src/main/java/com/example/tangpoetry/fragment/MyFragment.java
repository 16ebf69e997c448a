/*
 * Builds the "mine" profile screen: it shows the stored usage count, wires each settings row to
 * its destination, and renders login and VIP state. When the user is logged in, initData fetches
 * the user info and posts it on the LiveDataBus key "userData". The observer registered in
 * initViewObservable passes each posted value to initLoginState, which fills in the name, icon and
 * VIP badge. setLoginState and each return to visibility re-run initUI from the login flag. A
 * successful payment refetches the user info and applies it directly, without going through the
 * bus.
 */
package com.example.tangpoetry.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.example.tangpoetry.R;
import com.example.tangpoetry.activity.VipActivity;
import com.example.tangpoetry.databinding.FragmentMyBinding;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.viewModel.MineViewModel;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.zalrotia.adcommon.BR;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

public class MyFragment extends BaseFragment<FragmentMyBinding, MineViewModel> {
    /**
     * Captured in initParam; the settings and market click handlers read the package name from it,
     * so they rely on initParam having run.
     */
    private Activity act;
    private static final String MY_FRAGMENT = "my";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        // Id of the layout's mineViewModel binding variable, taken from the library module's
        // generated BR class rather than this app's.
        return BR.mineViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        act = getActivity();

    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 5 when nothing has been stored, so a fresh install shows "5". The int cast
        // requires the stored value to be an Integer.
        int param = (int) SharedPreferencesUtil.getParam(Contants.SHOW_STIMULATE_NUMBER_STRING, 5);
        // Appending "" makes the int into text; passing an int to setText on its own would be
        // treated as a string resource id.
        binding.tvUseNum.setText(param + "");
        //会员中心
        binding.rllVip.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The cast requires the host activity to be an AppCompatActivity.
                JumpUtils.jump((AppCompatActivity) getActivity(), VipActivity.class, null);
            }
        });

        binding.rllContact.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Fully qualified because the imported JumpUtils is the app's own class, not the
                // library's.
                new com.zalrotia.adcommon.util.JumpUtils(getContext()).jumpQQ(Contants.QQ);
            }
        });

        binding.rllRecord.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                JumpUtils.jump((AppCompatActivity) getActivity(), FeedBackActivity.class, null);
            }
        });

        binding.rllPrivacy.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the shared in-app web page, which receives the page title and address
                // through the "title" and "url" extras.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "http://www.app-docs.example/yinsimoban_huawei_studyPoetry.html");
                startActivity(intent);

            }
        });

        binding.rllUser.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.app-docs.example/yonghu_xieyi.html");
                startActivity(intent);
            }
        });
        binding.rllSystem.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:<this app's package>" Uri, which makes the settings action
                // open this app's own details page.
                intent.setData(Uri.fromParts("package", act.getPackageName(), null));
                startActivity(intent);
            }
        });
        binding.rllComment.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    // The market: scheme needs an installed store app to handle it; when none
                    // exists, startActivity throws and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + act.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("您的手机没有安装应用市场");
                }
            }
        });


        // The fetched data is posted rather than rendered here, so the observer in
        // initViewObservable is the single place where it gets displayed.
        if (SharedPreferencesUtil.isLogin()) {
            //获取用户信息
            UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
                @Override
                public void getUserInfo(UserModel.DataBean data) {
                    LiveDataBus.get().with("userData", UserModel.DataBean.class).postValue(data);
                }
            });
        } else {
            binding.ivUserIcon.setImageResource(R.drawable.notloggedin_bg);
            binding.tvUserName.setText("点击登录");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observing with this fragment as owner ties delivery to its lifecycle. Posted values must
        // not be null, because initLoginState reads their fields without a check.
        LiveDataBus.get().with("userData", UserModel.DataBean.class).observe(this, new Observer<UserModel.DataBean>() {
            @Override
            public void onChanged(@Nullable UserModel.DataBean userinfoBean) {
                initLoginState(userinfoBean);
            }
        });

    }


    @Override
    public void setLoginState(boolean loginState) {
        super.setLoginState(loginState);
        initUI(loginState);
        // isLogin gets the inverse of loginState, so it is true while the user is logged out.
        viewModel.isLogin.set(!loginState);//UI控制显示与隐藏

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Re-reads the stored flag on each return to view, so a login made on another screen
            // shows up; becoming hidden does nothing.
            initUI(SharedPreferencesUtil.isLogin());
        }
    }

    /**
     * The logged-in branch leaves the name text alone, since initLoginState fills it in. The
     * logged-out branch re-enables the name and icon and hides the VIP block. isFirst is a field
     * of the base class.
     */
    public void initUI(boolean isLogin) {
        if (isLogin) { //设置界面
            binding.tvUserName.setEnabled(false);
            binding.ivUserIcon.setEnabled(false);
            isFirst = true;
            binding.ivUserIcon.setImageResource(R.mipmap.user_icon_cov);
        } else {
            binding.tvUserName.setEnabled(true);
            binding.ivUserIcon.setEnabled(true);
            binding.ivUserIcon.setImageResource(R.drawable.notloggedin_bg);
            binding.tvUserName.setText("点击登陆");
            binding.llVip.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isShowBannerAd() {
        // These three overrides all return false, which opts this screen out of banner,
        // vertical/stimulate and native ads.
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void setAlipaySuccess(boolean alipaySuccessState) {
        super.setAlipaySuccess(alipaySuccessState);
        // Runs only on success. The fresh user info goes straight to initLoginState, so the new
        // VIP level appears without waiting on the bus.
        if (alipaySuccessState) {
            UserUtil.getUserInfoCallBack(new UserUtil.UserinfoCallBack() {
                @Override
                public void getUserInfo(UserModel.DataBean data) {
                    initLoginState(data);
                }
            });
        }

    }

    /**
     * Intentionally empty; this screen takes no action after a stimulate ad.
     */
    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    /**
     * The VIP block is shown only when the stored VIP flag is set. Levels 1, 2 and 3 map to the
     * gold, platinum and diamond badges; any other level leaves the badge as it was. An empty
     * expiry date hides the time row. For a non-VIP user, llVip keeps whatever visibility it had
     * before.
     */
    private void initLoginState(UserModel.DataBean userinfoBean) {
        binding.tvUserName.setText(userinfoBean.getMobile());
        binding.ivUserIcon.setImageResource(R.mipmap.user_icon_cov);

        if (SharedPreferencesUtil.isVip()) {//会员信息
            binding.llVip.setVisibility(View.VISIBLE);
            if (userinfoBean.getUserLevel() == 1) {
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.huangjin_icon));
                binding.tvVipName.setText("黄金会员");
            } else if (userinfoBean.getUserLevel() == 2) {
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.baijin_icon));
                binding.tvVipName.setText("白金会员");
            } else if (userinfoBean.getUserLevel() == 3) {
                binding.ivVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi_icon));
                binding.tvVipName.setText("钻石会员");
            }

            if (TextUtils.isEmpty(userinfoBean.getExpireDate())) {
                binding.tvVipTime.setVisibility(View.GONE);
            } else {
                binding.tvVipTime.setVisibility(View.VISIBLE);
                binding.tvVipTime.setText(userinfoBean.getExpireDate());
            }

        }


    }

}
