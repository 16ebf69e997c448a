/*
 * Binds each LaoZiBean to an item_library_detail row, showing its name in tv_title and its author
 * in tv_author. The data list goes straight to the quick-adapter base class, which calls convert
 * for each visible row.
 */
package com.example.tangpoetry.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.LaoZiBean;

import java.util.List;

public class LibraryDetailAdapter extends BaseQuickAdapter<LaoZiBean, BaseViewHolder> {
    public LibraryDetailAdapter(@Nullable List<LaoZiBean> data) {
        super(R.layout.item_library_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaoZiBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_author,item.getAuthor());
    }
}
