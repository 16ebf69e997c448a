/*
 * Binds the fragment_my layout to a MineViewModel. The constructor looks up the 21 views once. The
 * setter and the isLogin callback record what changed as bits in mDirtyFlags, and executeBindings
 * later reads those bits to push values into the views. The login flag drives the user icon, the
 * user name and the logout text, and the view model's two BindingCommand fields become click
 * handlers on those same three views. Dirty bits are read and written only under the instance
 * lock, and instances come from the static inflate and bind factories.
 */
package com.example.tangpoetry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.tangpoetry.DataBindingHelper;
import com.example.tangpoetry.R;
import com.example.tangpoetry.viewModel.MineViewModel;
import com.zalrotia.adcommon.BR;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter;

public class FragmentMyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression get slots 4 to 20 in the array built by
        // mapBindings; slots 0 to 3 hold the root and the three views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 4);
        sViewsWithIds.put(R.id.ll_vip, 5);
        sViewsWithIds.put(R.id.iv_vip_level, 6);
        sViewsWithIds.put(R.id.tv_vip_name, 7);
        sViewsWithIds.put(R.id.tv_vip_time, 8);
        sViewsWithIds.put(R.id.rll_vip, 9);
        sViewsWithIds.put(R.id.tv_vip_string, 10);
        sViewsWithIds.put(R.id.fl_other_setting, 11);
        sViewsWithIds.put(R.id.rll_contact, 12);
        sViewsWithIds.put(R.id.iv_contact_right, 13);
        sViewsWithIds.put(R.id.rll_record, 14);
        sViewsWithIds.put(R.id.rll_privacy, 15);
        sViewsWithIds.put(R.id.rll_user, 16);
        sViewsWithIds.put(R.id.rll_system, 17);
        sViewsWithIds.put(R.id.rll_comment, 18);
        sViewsWithIds.put(R.id.rll_add_usenum, 19);
        sViewsWithIds.put(R.id.tv_use_num, 20);
    }

    // views
    @NonNull
    public final FrameLayout flOtherSetting;
    @NonNull
    public final ImageView ivContactRight;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final ImageView ivVipLevel;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llVip;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout rllAddUsenum;
    @NonNull
    public final RelativeLayout rllComment;
    @NonNull
    public final RelativeLayout rllContact;
    @NonNull
    public final RelativeLayout rllPrivacy;
    @NonNull
    public final RelativeLayout rllRecord;
    @NonNull
    public final RelativeLayout rllSystem;
    @NonNull
    public final RelativeLayout rllUser;
    @NonNull
    public final RelativeLayout rllVip;
    @NonNull
    public final TextView tvLoginOut;
    @NonNull
    public final TextView tvUseNum;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVipName;
    @NonNull
    public final TextView tvVipString;
    @NonNull
    public final TextView tvVipTime;
    // variables
    @Nullable
    private MineViewModel mMineViewModel;

    public FragmentMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, the isLogin ObservableBoolean, tracked as
        // local id 0.
        super(bindingComponent, root, 1);
        // 21 is the total slot count: the root and three tagged views plus the seventeen id-only
        // views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.flOtherSetting = (FrameLayout) bindings[11];
        this.ivContactRight = (ImageView) bindings[13];
        this.ivUserIcon = (ImageView) bindings[1];
        // Clears the layout tag that let mapBindings place this view in its slot; the root, the
        // name and the logout text get the same treatment.
        this.ivUserIcon.setTag(null);
        this.ivVipLevel = (ImageView) bindings[6];
        this.llHeader = (LinearLayout) bindings[4];
        this.llVip = (LinearLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rllAddUsenum = (RelativeLayout) bindings[19];
        this.rllComment = (RelativeLayout) bindings[18];
        this.rllContact = (RelativeLayout) bindings[12];
        this.rllPrivacy = (RelativeLayout) bindings[15];
        this.rllRecord = (RelativeLayout) bindings[14];
        this.rllSystem = (RelativeLayout) bindings[17];
        this.rllUser = (RelativeLayout) bindings[16];
        this.rllVip = (RelativeLayout) bindings[9];
        this.tvLoginOut = (TextView) bindings[3];
        this.tvLoginOut.setTag(null);
        this.tvUseNum = (TextView) bindings[20];
        this.tvUserName = (TextView) bindings[2];
        this.tvUserName.setTag(null);
        this.tvVipName = (TextView) bindings[7];
        this.tvVipString = (TextView) bindings[10];
        this.tvVipTime = (TextView) bindings[8];
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x7 and 0x6 checks in executeBindings, so everything is
            // rebound; assigning rather than OR-ing also replaces the all-ones start value of the
            // field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, from the setter, an isLogin change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.mineViewModel is accepted, the same id that setMineViewModel reports. Any other id
     * returns false, so the caller knows this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.mineViewModel :
                // The cast throws ClassCastException if an object that is not a MineViewModel is
                // passed for this id.
                setMineViewModel((MineViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMineViewModel(@Nullable MineViewModel mineViewModel) {
        this.mMineViewModel = mineViewModel;
        synchronized (this) {
            // 0x2 marks the view model as replaced, which later rebinds both the login-dependent
            // views and the click commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mineViewModel);
        super.requestRebind();
    }

    @Nullable
    public MineViewModel getMineViewModel() {
        return mMineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMineViewModelIsLogin((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMineViewModelIsLogin(ObservableBoolean mineViewModelIsLogin, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts as a change. Returning true lets the base class schedule a
            // rebind.
            case BR._all: {
                synchronized (this) {
                        // 0x1 marks only the login flag as changed, enough for the 0x7 block in
                        // executeBindings but not for the 0x6 command block.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a change made during the rest of
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its isLogin field is null: treated as logged
        // out, logout text visible, no click commands.
        boolean mineViewModelIsLoginGet = false;
        int mineViewModelIsLoginViewGONEViewVISIBLE = 0;
        BindingCommand<Void> mineViewModelLoginOutCLick = null;
        BindingCommand<Void> mineViewModelLoginOnCLick = null;
        MineViewModel mineViewModel = mMineViewModel;
        ObservableBoolean mineViewModelIsLogin = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // Commands are read only when the view model was swapped or everything was
                // invalidated, because a login toggle alone leaves them unchanged.
                if (mineViewModel != null) {
                    // read mineViewModel.loginOutCLick and mineViewModel.loginOnCLick
                    mineViewModelLoginOutCLick = mineViewModel.loginOutCLick;
                    mineViewModelLoginOnCLick = mineViewModel.loginOnCLick;
                }
            }

                if (mineViewModel != null) {
                    // read mineViewModel.isLogin
                    mineViewModelIsLogin = mineViewModel.isLogin;
                }
                // Moves the change listener for local id 0 to the isLogin instance read now, so
                // the current view model's flag is watched rather than a previous one's.
                updateRegistration(0, mineViewModelIsLogin);


                if (mineViewModelIsLogin != null) {
                    // read mineViewModel.isLogin.get()
                    mineViewModelIsLoginGet = mineViewModelIsLogin.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mineViewModelIsLoginGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mineViewModel.isLogin.get() ? View.GONE : View.VISIBLE
                mineViewModelIsLoginViewGONEViewVISIBLE = ((mineViewModelIsLoginGet) ? (View.GONE) : (View.VISIBLE));
        }
        // tvLoginOut gets View.GONE while isLogin is true and View.VISIBLE otherwise. The
        // icon and the name receive the same flag through DataBindingHelper.
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingHelper.ivEnable(this.ivUserIcon, mineViewModelIsLoginGet);
            this.tvLoginOut.setVisibility(mineViewModelIsLoginViewGONEViewVISIBLE);
            DataBindingHelper.tvEnable(this.tvUserName, mineViewModelIsLoginGet);
        }
        // Example: toggling isLogin sets only bit 0x1, so the visibility block above runs and this
        // block is skipped, keeping the current click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon and the name share loginOnCLick while the logout text gets loginOutCLick.
            ViewAdapter.onClickCommand(this.ivUserIcon, mineViewModelLoginOnCLick, false);
            ViewAdapter.onClickCommand(this.tvLoginOut, mineViewModelLoginOutCLick, false);
            ViewAdapter.onClickCommand(this.tvUserName, mineViewModelLoginOnCLick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_my into root, optionally attaching it, and returns the
        // binding built for that layout.
        return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of fragment_my carries this tag; a view from any other layout makes bind throw
        // rather than cast the wrong views into the fields.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }
}
