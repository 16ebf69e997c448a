/*
 * Binds the activity_vip layout, whose root is a ScrollView, to typed fields for its icons, three
 * LinearLayout groups, their numbered text views and the pay and feature labels. The static
 * inflate and bind methods inflate the layout or take an inflated root, check its layout tag and
 * construct the binding, which maps the tree once through mapBindings. One variable, a
 * VipViewModel, can be set through setViewModel or through setVariable with BR.viewModel and read
 * back with getViewModel. No view reads it: executeBindings only clears the dirty flag that
 * invalidateAll sets, both under the instance lock.
 */
package com.example.tangpoetry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.tangpoetry.R;
import com.example.tangpoetry.viewModel.VipViewModel;
import com.zalrotia.adcommon.BR;

public class ActivityVipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the mapBindings array; for example R.id.layout_vip2
        // goes to slot 10 and R.id.tv_2_1 to slot 11, and the constructor casts those slots to
        // LinearLayout and TextView.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_hello, 2);
        sViewsWithIds.put(R.id.tv_vip_string, 3);
        sViewsWithIds.put(R.id.tv_make_vip, 4);
        sViewsWithIds.put(R.id.layout_vip1, 5);
        sViewsWithIds.put(R.id.tv_1_1, 6);
        sViewsWithIds.put(R.id.tv_1_2, 7);
        sViewsWithIds.put(R.id.tv_1_3, 8);
        sViewsWithIds.put(R.id.tv_1_4, 9);
        sViewsWithIds.put(R.id.layout_vip2, 10);
        sViewsWithIds.put(R.id.tv_2_1, 11);
        sViewsWithIds.put(R.id.tv_2_2, 12);
        sViewsWithIds.put(R.id.tv_2_3, 13);
        sViewsWithIds.put(R.id.tv_2_4, 14);
        sViewsWithIds.put(R.id.layout_vip3, 15);
        sViewsWithIds.put(R.id.tv_3_1, 16);
        sViewsWithIds.put(R.id.tv_3_2, 17);
        sViewsWithIds.put(R.id.tv_3_3, 18);
        sViewsWithIds.put(R.id.tv_3_4, 19);
        sViewsWithIds.put(R.id.tv_pay, 20);
        sViewsWithIds.put(R.id.tv_string2, 21);
        sViewsWithIds.put(R.id.iv_xuanfu, 22);
        sViewsWithIds.put(R.id.tv_xuanfu, 23);
        sViewsWithIds.put(R.id.iv_bianyin, 24);
        sViewsWithIds.put(R.id.tv_bianyin, 25);
        sViewsWithIds.put(R.id.iv_three, 26);
        sViewsWithIds.put(R.id.tv_three, 27);
    }

    // dirty flags; all bits set until the first rebind
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBianyin;
    @NonNull
    public final ImageView ivThree;
    @NonNull
    public final ImageView ivXuanfu;
    @NonNull
    public final LinearLayout layoutVip1;
    @NonNull
    public final LinearLayout layoutVip2;
    @NonNull
    public final LinearLayout layoutVip3;
    /**
     * Root ScrollView from slot 0; it is private, unlike the other view fields, so callers reach
     * it only through the binding's root view.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv12;
    @NonNull
    public final TextView tv13;
    @NonNull
    public final TextView tv14;
    @NonNull
    public final TextView tv21;
    @NonNull
    public final TextView tv22;
    @NonNull
    public final TextView tv23;
    @NonNull
    public final TextView tv24;
    @NonNull
    public final TextView tv31;
    @NonNull
    public final TextView tv32;
    @NonNull
    public final TextView tv33;
    @NonNull
    public final TextView tv34;
    @NonNull
    public final TextView tvBianyin;
    @NonNull
    public final TextView tvHello;
    @NonNull
    public final TextView tvMakeVip;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvString2;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvVipString;
    @NonNull
    public final TextView tvXuanfu;
    // variables
    @Nullable
    private VipViewModel mViewModel;

    public ActivityVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 28 gives slots 0 to 27, which is the root plus the 27 table entries; a view whose
        // type differs from its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBianyin = (ImageView) bindings[24];
        this.ivThree = (ImageView) bindings[26];
        this.ivXuanfu = (ImageView) bindings[22];
        this.layoutVip1 = (LinearLayout) bindings[5];
        this.layoutVip2 = (LinearLayout) bindings[10];
        this.layoutVip3 = (LinearLayout) bindings[15];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker tag once mapping is done, so bind called again on this root
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.tv11 = (TextView) bindings[6];
        this.tv12 = (TextView) bindings[7];
        this.tv13 = (TextView) bindings[8];
        this.tv14 = (TextView) bindings[9];
        this.tv21 = (TextView) bindings[11];
        this.tv22 = (TextView) bindings[12];
        this.tv23 = (TextView) bindings[13];
        this.tv24 = (TextView) bindings[14];
        this.tv31 = (TextView) bindings[16];
        this.tv32 = (TextView) bindings[17];
        this.tv33 = (TextView) bindings[18];
        this.tv34 = (TextView) bindings[19];
        this.tvBianyin = (TextView) bindings[25];
        this.tvHello = (TextView) bindings[2];
        this.tvMakeVip = (TextView) bindings[4];
        this.tvPay = (TextView) bindings[20];
        this.tvString2 = (TextView) bindings[21];
        this.tvThree = (TextView) bindings[27];
        this.tvVipString = (TextView) bindings[3];
        this.tvXuanfu = (TextView) bindings[23];
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit; hasPendingBindings only tests for nonzero, so it
                // reports true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards writes, so a rebind running at the same time cannot
        // be half seen.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without touching the stored
        // model.
        switch (variableId) {
            // Passing an object of another type throws ClassCastException at the cast.
            case BR.viewModel :
                setViewModel((VipViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference for getViewModel only; it marks nothing dirty and schedules no rebind,
     * so no view changes when it is called. Null is accepted and clears the model.
     */
    public void setViewModel(@Nullable VipViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Nullable
    public VipViewModel getViewModel() {
        // Returns whatever setViewModel or setVariable last stored, or null if neither was called.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the pending flags for zero in one locked step; the model is not read and no
            // view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding; attachToRoot
        // decides whether the new view is added to root.
        return DataBindingUtil.<ActivityVipBinding>inflate(inflater, R.layout.activity_vip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes have no parent to resolve
        // against, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_vip, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal's equals handles a null tag without NullPointerException; a missing or
        // different tag raises the RuntimeException showing it.
        if (!"layout/activity_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipBinding(bindingComponent, view);
    }
}
