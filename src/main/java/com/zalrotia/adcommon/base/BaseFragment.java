/*
 * Repeats BaseActivity's start order in onViewCreated, once the view exists, and then ties two bus
 * channels to the fragment's lifecycle.
 */
package com.zalrotia.adcommon.base;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;

/**
 * Fragment counterpart of BaseActivity. Login and payment events on LiveDataBus reach
 * setLoginState and setAlipaySuccess; show and hide reach onFragmentVisibleChange.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    protected boolean isFirst;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the owner, so each fragment gets its own view model instead of
        // sharing the activity's; getActivity is attached by this point.
        viewModel = BaseActivity.createViewModel(this, getActivity().getApplication(), getClass());
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        initParam();
        initData();
        initViewObservable();
        // observe ties delivery to this fragment's lifecycle, so events arrive only while it is
        // started, and a value already on the channel, such as a login posted earlier, is
        // delivered as soon as it starts.
        LiveDataBus.get().with(Contants.LOGIN_STATE, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loginState) {
                setLoginState(loginState);
            }
        });
        LiveDataBus.get().with(Contants.ALIPAY_SUCCESS, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean alipaySuccess) {
                setAlipaySuccess(alipaySuccess);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show and hide transactions, not when the fragment is first
        // added, so the first display makes no onFragmentVisibleChange call.
        onFragmentVisibleChange(!hidden);
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Does nothing by default; the Boolean from the bus is unboxed on the way in.
     */
    public void setLoginState(boolean loginState) {
    }

    public void setAlipaySuccess(boolean alipaySuccessState) {
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public abstract boolean isShowBannerAd();

    public abstract boolean isShowNativeAd();

    public abstract boolean isShowVerticllAndStimulateAd();

    public abstract void onStimulateSuccessCall();

    public abstract void onStimulateSuccessDissmissCall();
}
