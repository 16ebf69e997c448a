/*
 * Fills item_sj_first rows with a two-digit index and the chapter name. The index comes from the
 * holder's adapter position rather than from any field of the chapter bean.
 */
package com.example.tangpoetry.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.SjChapterBean;

import java.util.List;

public class ShjFirstAdapter extends BaseQuickAdapter<SjChapterBean, BaseViewHolder> {
    public ShjFirstAdapter(@Nullable List<SjChapterBean> data) {
        super(R.layout.item_sj_first, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SjChapterBean item) {
        int position = helper.getAdapterPosition();
        // Positions below 10 get a leading zero: 3 becomes "03", and 12 stays "12".
        if (position < 10){
            helper.setText(R.id.tv_index,"0"+position);
        }else {
            helper.setText(R.id.tv_index,""+position);
        }
        helper.setText(R.id.tv_title,item.getChaptername());
    }

}
