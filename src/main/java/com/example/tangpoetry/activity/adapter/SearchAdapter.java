/*
 * Fills item_search rows from search result entries, putting each one's title, author and content
 * into the row's three text views. The quick-adapter base class owns the list and calls convert
 * for each row that appears on screen.
 */
package com.example.tangpoetry.activity.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.ResultBean.ListBean, BaseViewHolder> {
    public SearchAdapter(@Nullable List<SearchBean.ResultBean.ListBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The author is always shown with the prefix "唐·", whatever the entry holds.
        helper.setText(R.id.tv_author,"唐·"+item.getAuthor());
        // Content is rendered as HTML, with the one-argument fromHtml below API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        }
    }
}
