/*
 * Binds the activity_search layout to typed fields: the search EditText, cancel and hs TextViews,
 * hot and search RecyclerViews, a SmartRefreshLayout and an empty-state ImageView. Unlike the
 * other bindings, its LinearLayout root is exposed as the public field llBg. The constructor maps
 * all eight slots at once. Every inflate overload ends in bind, which checks the root's tag before
 * building the binding. No variables or observables are declared, so a rebind only resets the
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tangpoetry.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySearchBinding extends ViewDataBinding {
    /**
     * The layout has no includes, so nothing is listed here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array; slot 0 is reserved for the root, so
     * the ids run from 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers must agree with the constructor's casts; for example, refreshLayout is
        // slot 5 and must be a SmartRefreshLayout, while rv_search is slot 6.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_hs, 3);
        sViewsWithIds.put(R.id.rv_hot, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
        sViewsWithIds.put(R.id.iv_empty, 7);
    }

    /**
     * Initial value -1L sets every bit, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvHot;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvHs;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots are the root plus the seven ids above, and mapBindings fills them while walking
        // the tree from root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[1];
        this.ivEmpty = (ImageView) bindings[7];
        this.llBg = (LinearLayout) bindings[0];
        // llBg is the root found through its layout tag, and that tag is cleared once it has been
        // matched.
        this.llBg.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.rvHot = (RecyclerView) bindings[4];
        this.rvSearch = (RecyclerView) bindings[6];
        this.tvCancel = (TextView) bindings[2];
        this.tvHs = (TextView) bindings[3];
        // Records this binding on the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Sets the dirty flag and asks for the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed only inside this lock, the same one the other flag readers and
        // writers hold.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings sets the flag to 0, and again after
            // any invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is refused and the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass just resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and then calls the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and when attachToRoot is true the inflated view is also
        // added to it.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then hands the view to bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not the activity_search root, including one with a null tag, throws a
        // RuntimeException rather than being mapped.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
