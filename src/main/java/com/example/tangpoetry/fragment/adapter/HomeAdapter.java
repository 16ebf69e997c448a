/*
 * Adapter that binds each HomeAuthorBean to an item_sc row: the name goes in as the title, the
 * author as plain text, and the content is parsed from HTML markup into styled text.
 */
package com.example.tangpoetry.fragment.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.HomeAuthorBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeAuthorBean, BaseViewHolder> {
    public HomeAdapter(@Nullable List<HomeAuthorBean> data) {
        super(R.layout.item_sc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAuthorBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_author, item.getAuthor());
        // The two-argument fromHtml and FROM_HTML_MODE_COMPACT exist only from API 24, so older
        // devices take the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
           // Compact mode separates block-level elements with single line breaks.
           helper.setText(R.id.tv_content, Html.fromHtml( item.getContent(),Html.FROM_HTML_MODE_COMPACT));
        }else {
           helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        }
    }
}
