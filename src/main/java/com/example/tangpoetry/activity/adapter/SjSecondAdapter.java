/*
 * Fills item_sj_second rows with the entry name. The path given at construction decides whether
 * tv_author is shown, and the same choice applies to every row.
 */
package com.example.tangpoetry.activity.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.SjChapterBean;

import java.util.List;

public class SjSecondAdapter extends BaseQuickAdapter<SjChapterBean.ListBean, BaseViewHolder> {

    /**
     * Set once in the constructor. It must not be null, because convert calls equals on it.
     */
    String path;

    public SjSecondAdapter(@Nullable List<SjChapterBean.ListBean> data,String path) {
        super(R.layout.item_sj_second, data);
        this.path = path;
    }

    @Override
    protected void convert(BaseViewHolder helper, SjChapterBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getName());
        // Only the "shijing" path shows the author view. Any other path hides it and frees its
        // space.
        if (path.equals("shijing")){
            helper.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_author).setVisibility(View.GONE);
        }
    }

}
