package com.example.tangpoetry.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangpoetry.R;
import com.example.tangpoetry.model.SjChapterBean;

import java.util.List;

public class SjFirstAdapter extends BaseQuickAdapter<SjChapterBean, BaseViewHolder> {
    public SjFirstAdapter(@Nullable List<SjChapterBean> data) {
        super(R.layout.item_sj_first, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SjChapterBean item) {
        // Same index rule as ShjFirstAdapter: two-digit padding, starting from the adapter
        // position.
        int position = helper.getAdapterPosition();
        if (position < 10){
            helper.setText(R.id.tv_index,"0"+position);
        }else {
            helper.setText(R.id.tv_index,""+position);
        }
        // Strips "·", then inserts " • " after two characters, so "AB·CD" becomes "ABCD" and then
        // "AB • CD". Names of two characters or fewer are shown as they are.
        String chaptername = item.getChaptername().replace("·", "");
        if(chaptername.length()>2){
            StringBuffer str = new StringBuffer(chaptername).insert(2, " • ");
            helper.setText(R.id.tv_title, str.toString());
        }else {
            helper.setText(R.id.tv_title, chaptername);
        }
    }

}
