/*
 * Gives screens a data-binding and view-model setup with a fixed start order; BaseFragment reuses
 * createViewModel, so both kinds of screen read the view-model class from their own generic
 * declaration.
 */
package com.zalrotia.adcommon.base;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Binds the layout from initContentView, creates the view model of the second type argument and
 * sets it under initVariableId() when that is not 0, then runs initParam, initData and
 * initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is made first so that the view model can be set on it and the init hooks
        // find both fields already filled.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = createViewModel(this, getApplication(), getClass());
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        initParam();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(ViewModelStoreOwner owner, Application application, Class<?> cls) {
        // cls's direct superclass must be parameterized with the view model as its second
        // argument, as in class X extends BaseActivity<XBinding, XViewModel>; otherwise the cast
        // or the index fails.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[1];
        // The provider keeps one instance per owner and class, so a screen recreated after
        // rotation gets the same view model back; AndroidViewModelFactory needs a constructor
        // taking just Application, which BaseViewModel has.
        return new ViewModelProvider(owner, new ViewModelProvider.AndroidViewModelFactory(application)).get(modelClass);
    }

    public abstract int initContentView(Bundle savedInstanceState);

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
