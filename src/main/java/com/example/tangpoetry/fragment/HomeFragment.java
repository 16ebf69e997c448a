/*
 * Shows the home list of author entries and opens other screens from it. initData starts a network
 * request, attaches a vertical RecyclerView with an empty HomeAdapter, and wires item and search
 * clicks to other activities. getData shows a cancellable spinner and calls the chapter endpoint
 * with an appkey parameter. On success it replaces the adapter's data with the returned list. The
 * spinner is dismissed when the request returns a list or fails, and again in onDestroy.
 */
package com.example.tangpoetry.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangpoetry.R;
import com.example.tangpoetry.activity.SearchActivity;
import com.example.tangpoetry.activity.TSDetailActivity;
import com.example.tangpoetry.databinding.FragmentHomeBinding;
import com.example.tangpoetry.fragment.adapter.HomeAdapter;
import com.example.tangpoetry.model.HomeAuthorBean;
import com.example.tangpoetry.net.ApiService;
import com.example.tangpoetry.net.interceptor.Transformer;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;
import com.example.tangpoetry.net.retrofit.observer.CommonObserver;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.widget.OnNoDoubleClickListener;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 首页
 *
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, BaseViewModel> {
    /**
     * Sent as the appkey entry of the chapter request built in getData.
     */
    public static final String APPKEY = "YOUR_APPKEY";
    /**
     * Kept as a field so both request callbacks and onDestroy can dismiss the same spinner.
     */
    protected KProgressHUD mKProgressHUD;
    private HomeAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isShowNativeAd() {
        // All three ad switches return false here, and the two stimulate callbacks below do
        // nothing for this screen.
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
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

    @Override
    public int initVariableId() {
        return 0;
    }



    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public void initData() {
        super.initData();
        // Only starts the request; the list arrives later through onSuccess, which fills the
        // adapter created below.
        getData();
        binding.rvSC.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAdapter(new ArrayList<HomeAuthorBean>());
        binding.rvSC.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data, so position refers to the list
                // last passed to setNewData.
                String detailid = mAdapter.getData().get(position).getDetailid();
                Bundle bundle = new Bundle();
                bundle.putString("detailid",detailid);
                // path is fixed to tangshi for entries opened from this screen; TSDetailActivity
                // receives both keys in the bundle.
                bundle.putString("path","tangshi");
                JumpUtils.jump((AppCompatActivity) getActivity(), TSDetailActivity.class, bundle);
            }
        });

        binding.ivSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Search opens with no extras, hence the null bundle.
                JumpUtils.jump((AppCompatActivity) getActivity(), SearchActivity.class, null);
            }
        });

    }

    private void getData() {
        mKProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        mKProgressHUD.setCancellable(true);
        mKProgressHUD.show();

        // Request parameters travel as a map; appkey is its only entry.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("appkey", APPKEY);
        RxHttpUtils
                .createApi(ApiService.class)
                .chapter(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<HomeAuthorBean>>() {

                    @Override
                    protected void onSuccess(List<HomeAuthorBean> list) {
                        if (list != null) {
                            if (mKProgressHUD != null)
                                mKProgressHUD.dismiss();
                            // setNewData replaces the whole list rather than appending, so a
                            // repeated load shows only the latest result.
                            mAdapter.setNewData(list);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        mKProgressHUD.dismiss();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a spinner that is still showing when the fragment is destroyed before the
        // request finishes.
        if (mKProgressHUD != null)
            mKProgressHUD.dismiss();
    }
}
