/*
 * Adapter that fills item_library rows with a two-digit index, a title and a brief from each
 * LibraryBean.
 */
package com.example.tangpoetry.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.LibraryBean;

import java.util.List;

public class LibraryAdapter extends BaseQuickAdapter<LibraryBean, BaseViewHolder> {
    public LibraryAdapter(@Nullable List<LibraryBean> data) {
        super(R.layout.item_library, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryBean item) {
        int position = helper.getAdapterPosition();
        // The index is zero-based and padded to two digits only below 10: position 0 shows "00", 7
        // shows "07" and 12 shows "12".
        if(position < 10){
            helper.setText(R.id.tv_index,  "0" + position);
        }else{
            helper.setText(R.id.tv_index,  position+"");
        }
        helper.setText(R.id.tv_title,  item.getTitle());
        helper.setText(R.id.tv_brief,  item.getBrief());
    }
}
