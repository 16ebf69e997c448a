/*
 * Shows the chapter list handed over by the calling screen and opens WKDetailActivity for the
 * tapped entry. initData reads three extras: a ListDeliverBean under "deliverBean", a title and a
 * path. It builds SjSecondAdapter from the bean's list and the path, then attaches a tap handler
 * that forwards the entry's detail id, a combined title and the same path.
 */
package com.example.tangpoetry.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangpoetry.R;
import com.example.tangpoetry.activity.adapter.SjSecondAdapter;
import com.example.tangpoetry.databinding.ActivitySjSecondListBinding;
import com.example.tangpoetry.model.ListDeliverBean;
import com.example.tangpoetry.model.SjChapterBean;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.widget.OnNoDoubleClickListener;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

import java.util.List;

public class SjSecondListActivity extends BaseActivity<ActivitySjSecondListBinding, BaseViewModel> {
    private SjSecondAdapter secondAdapter;
    private List<SjChapterBean.ListBean> listBeans;
    private ListDeliverBean deliverBean;
    /**
     * Start empty and are replaced by the "title" and "path" extras whenever the intent carries a
     * bundle.
     */
    private String title = "", path = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sj_second_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JumpUtils.exitActivity(SjSecondListActivity.this);
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deliverBean = (ListDeliverBean) bundle.getSerializable("deliverBean");
            title = bundle.getString("title");
            path = bundle.getString("path");

            // The title, layout manager and adapter are set only when the bean is present; without
            // it the screen shows nothing but the back button.
            if (deliverBean != null) {
                listBeans = deliverBean.getListBeans();
                binding.tvTopTitle.setText(title);
                binding.rvSjSecond.setLayoutManager(new LinearLayoutManager(this));
                secondAdapter = new SjSecondAdapter(listBeans, path);
                binding.rvSjSecond.setAdapter(secondAdapter);


            }
        }
        // Without a ListDeliverBean extra there is no list, so nothing can be tapped.
        if (secondAdapter == null) {
            return;
        }

        secondAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                String detailid = secondAdapter.getData().get(position).getDetailid();

                String name = secondAdapter.getData().get(position).getName();
                Bundle bundle = new Bundle();
                bundle.putString("detailid", detailid);
                // The new title joins this screen's title and the entry name, so a title of A and
                // a name of B gives A•B.
                bundle.putString("title", title + "•" + name);
                // path is handed on unchanged, the same value SjSecondAdapter received.
                bundle.putString("path", path);
                JumpUtils.jump(SjSecondListActivity.this, WKDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }
}
