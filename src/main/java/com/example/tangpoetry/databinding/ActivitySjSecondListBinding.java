/*
 * Binds the activity_sj_second_list layout to typed fields: a back ImageView, a title TextView and
 * the rvSjSecond RecyclerView inside a LinearLayout root. The constructor maps the tree once
 * through the id table below. All inflate overloads finish in bind, which refuses a root carrying
 * any other tag. The layout has no variables or observables, so each rebind pass only clears the
 * dirty flag.
 */
package com.example.tangpoetry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tangpoetry.R;

public class ActivitySjSecondListBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; the root takes slot 0 through its tag,
     * so listed ids begin at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slots are read back by number in the constructor, so a change here must match
        // there; for example, rv_sjSecond goes to slot 3.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_topTitle, 2);
        sViewsWithIds.put(R.id.rv_sjSecond, 3);
    }

    /**
     * All bits set at start, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvSjSecond;
    @NonNull
    public final TextView tvTopTitle;

    public ActivitySjSecondListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots hold the root plus three ids; the constructor then casts each slot to its view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag that identified the root is removed once the mapping is done.
        this.mboundView0.setTag(null);
        this.rvSjSecond = (RecyclerView) bindings[3];
        this.tvTopTitle = (TextView) bindings[2];
        // Ties this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock that hasPendingBindings and executeBindings also use.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any flag bit is set, which is the case until the first pass
            // completes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values to compute, so the pass just zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySjSecondListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySjSecondListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root is used for layout params, and the inflated view is added to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySjSecondListBinding>inflate(inflater, R.layout.activity_sj_second_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySjSecondListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySjSecondListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the tag is still
        // verified.
        return bind(inflater.inflate(R.layout.activity_sj_second_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySjSecondListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySjSecondListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the activity_sj_second_list root; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/activity_sj_second_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySjSecondListBinding(bindingComponent, view);
    }
}
