/*
 * Binds the activity_wkdetail layout to typed view fields: a header with back icon and top title,
 * an app bar, two upper title and brief text views, the poem's title, author and content, a seek
 * bar with start and end labels and a play icon, and three further text sections. The static
 * inflate and bind methods inflate the layout or accept an inflated root, verify its layout tag
 * and construct the binding. The constructor maps the tree once through mapBindings and casts each
 * slot into a final field. No variables or expressions exist, so rebinding only clears a dirty
 * flag.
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

public class ActivityWkdetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-to-slot table for mapBindings; for instance R.id.tv_commentary lands in slot 13 and
        // R.id.seekBar in slot 10, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_topTitle, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tv_FmTitle, 4);
        sViewsWithIds.put(R.id.tv_FmBrief, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_author, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_s, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.tv_e, 11);
        sViewsWithIds.put(R.id.iv_play, 12);
        sViewsWithIds.put(R.id.tv_commentary, 13);
        sViewsWithIds.put(R.id.tv_translation, 14);
        sViewsWithIds.put(R.id.tv_appreciation, 15);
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
     * Root LinearLayout from slot 0, kept private so only the binding's root view exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvAppreciation;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvCommentary;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvE;
    @NonNull
    public final TextView tvFmBrief;
    @NonNull
    public final TextView tvFmTitle;
    @NonNull
    public final TextView tvS;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final TextView tvTranslation;

    public ActivityWkdetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 16 covers slots 0 to 15, the root plus fifteen table ids; a slot holding another
        // view type throws ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.ivPlay = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag after mapping, so a second bind on this root no longer
        // passes the tag check.
        this.mboundView0.setTag(null);
        this.seekBar = (SeekBar) bindings[10];
        this.tvAppreciation = (TextView) bindings[15];
        this.tvAuthor = (TextView) bindings[7];
        this.tvCommentary = (TextView) bindings[13];
        this.tvContent = (TextView) bindings[8];
        this.tvE = (TextView) bindings[11];
        this.tvFmBrief = (TextView) bindings[5];
        this.tvFmTitle = (TextView) bindings[4];
        this.tvS = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[6];
        this.tvTopTitle = (TextView) bindings[2];
        this.tvTranslation = (TextView) bindings[14];
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the instance lock, which executeBindings also holds while it reads and
                // clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true after construction or invalidateAll until the scheduled executeBindings
            // has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no declared variables every id reaches default, and false tells the caller the
        // value was ignored.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to the superclass, so there is never a field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock; no expression remains to
            // evaluate afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWkdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWkdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil; attachToRoot chooses whether the
        // inflated view joins root.
        return DataBindingUtil.<ActivityWkdetailBinding>inflate(inflater, R.layout.activity_wkdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWkdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWkdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent during inflation the root's layout_ attributes go unresolved; bind then
        // checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_wkdetail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWkdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWkdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side tolerates a null tag; a null or mismatched tag leads to
        // the RuntimeException that prints it.
        if (!"layout/activity_wkdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWkdetailBinding(bindingComponent, view);
    }
}
