/*
 * Binds each HotBean to an item_hot row by putting its search text into tv_hot. The list is passed
 * straight to the quick-adapter base class.
 */
package com.example.tangpoetry.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {
    public HotAdapter(@Nullable List<HotBean> data) {
        super(R.layout.item_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        helper.setText(R.id.tv_hot,item.getSearch());
    }
}
