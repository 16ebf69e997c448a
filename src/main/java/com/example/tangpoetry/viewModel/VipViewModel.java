package com.example.tangpoetry.viewModel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.zalrotia.adcommon.base.BaseViewModel;

/**
 * View model for the membership screen with no state or commands of its own; its behaviour comes
 * from BaseViewModel.
 */
public class VipViewModel extends BaseViewModel {

    public VipViewModel(@NonNull Application application) {
        super(application);
    }
}
