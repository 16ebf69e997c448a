/*
 * Binds the activity_tsdetail layout to typed view fields so callers can reach the back and play
 * icons, the seek bar and the text views directly. The static inflate and bind methods either
 * inflate the layout or take an inflated root, check its layout tag and construct the binding. The
 * constructor walks the view tree once through mapBindings and casts each slot into a final field.
 * There are no binding expressions: invalidateAll and executeBindings only set and clear a dirty
 * flag under the instance lock.
 */
package com.example.tangpoetry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.tangpoetry.R;

public class ActivityTsdetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the array that mapBindings returns; for example
        // R.id.seekBar goes to slot 8, which the constructor casts to SeekBar, while slot 0 holds
        // the root and needs no entry.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_topTitle, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_author, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_s, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.tv_e, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.tv_explanation, 11);
        sViewsWithIds.put(R.id.tv_appreciation, 12);
    }

    // dirty flags; all bits set until the first rebind
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    /**
     * Root LinearLayout, taken from slot 0.
     */
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvAppreciation;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvE;
    @NonNull
    public final TextView tvExplanation;
    @NonNull
    public final TextView tvS;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopTitle;

    public ActivityTsdetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 13 gives slots 0 to 12, which is the root plus the twelve ids in the table; a view
        // whose type differs from its cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.ivPlay = (ImageView) bindings[10];
        this.llBg = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so a later bind on this same root fails
        // that check.
        this.llBg.setTag(null);
        this.seekBar = (SeekBar) bindings[8];
        this.tvAppreciation = (TextView) bindings[12];
        this.tvAuthor = (TextView) bindings[5];
        this.tvContent = (TextView) bindings[6];
        this.tvE = (TextView) bindings[9];
        this.tvExplanation = (TextView) bindings[11];
        this.tvS = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        this.tvTopTitle = (TextView) bindings[2];
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because executeBindings reads and clears the flag under
        // the same lock when the scheduled rebind runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id falls to default and the false result
        // tells the caller nothing was set.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a count of 0, so no
        // change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending flags in one locked step; with no expressions there is
            // nothing further to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTsdetailBinding>inflate(inflater, R.layout.activity_tsdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTsdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTsdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one,
        // then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_tsdetail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTsdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTsdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException; a
        // null or foreign tag produces the RuntimeException naming it instead.
        if (!"layout/activity_tsdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTsdetailBinding(bindingComponent, view);
    }
}
