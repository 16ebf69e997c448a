/*
 * Lets the user pick one of three tiers, pay for it, and then announces success on the bus.
 * initData wires up the back button, the three tier views and the pay button. pick stores the tier
 * in level and marks one view selected. pay reads level and the stored mobile and passes both to
 * PayService, whose callback either finishes the screen or shows a failure toast.
 */
package com.example.tangpoetry.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.example.tangpoetry.R;
import com.example.tangpoetry.databinding.ActivityVipBinding;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.viewModel.VipViewModel;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.zalrotia.adcommon.BR;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import standin.PayService;

/**
 * 会员中心: tiers 1 黄金, 2 白金 and 3 钻石; tier 1 is picked at first. A logged-out user who taps pay
 * is sent to login instead.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding, VipViewModel> {
    /**
     * Chosen tier, 1 to 3, set only by pick and read by pay.
     */
    private int level;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JumpUtils.exitActivity(VipActivity.this);
            }
        });
        // Array index i stands for tier i + 1, so layoutVip2 picks tier 2.
        final View[] tiers = {binding.layoutVip1, binding.layoutVip2, binding.layoutVip3};
        for (int i = 0; i < tiers.length; i++) {
            final int tier = i + 1;
            tiers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(tiers, tier);
                }
            });
        }
        // Runs after the listeners are set, so the screen opens with tier 1 selected and level
        // already at 1.
        pick(tiers, 1);
        binding.tvPay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pay();
            }
        });
    }

    /**
     * Example: pick(tiers, 3) sets level to 3, selects only tiers[2] and deselects the other two,
     * so exactly one view is ever selected.
     */
    private void pick(View[] tiers, int tier) {
        level = tier;
        for (int i = 0; i < tiers.length; i++) {
            tiers[i].setSelected(i + 1 == tier);
        }
    }

    private void pay() {
        // When not logged in, opens LoginActivity and returns without calling PayService; the
        // chosen tier is kept.
        if (!SharedPreferencesUtil.isLogin()) {
            JumpUtils.jump(this, LoginActivity.class, null);
            return;
        }
        // Falls back to an empty string when no mobile has been stored.
        String mobile = (String) SharedPreferencesUtil.getParam(Contants.MOBILE, "");
        PayService.pay(this, mobile, level, new PayService.PayCallBack() {
            @Override
            public void onResult(boolean paid) {
                if (paid) {
                    // Posts true under the ALIPAY_SUCCESS key so observers elsewhere can react;
                    // postValue may be called from any thread.
                    LiveDataBus.get().with(Contants.ALIPAY_SUCCESS, Boolean.class).postValue(true);
                    ToastUtils.showShort("支付成功");
                    // Closes only on success; on failure the screen stays open for another try.
                    finish();
                } else {
                    ToastUtils.showShort("支付未完成，开通失败");
                }
            }
        });
    }

    /**
     * This screen turns off the banner, native and vertical ads through these three overrides.
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }
}
