/*
 * Runs a keyword search through ApiService.search and shows the results in a pull-to-refresh list,
 * with a fixed set of hot keywords offered until a search starts. A search begins when the
 * keyboard's search action fires or a hot keyword is tapped. Both reset mPageNo to 1, hide the hot
 * list and call getSearch. After that, the refresh layout's callbacks reload page 1 or fetch the
 * next page with the same keyword. getSearch shows a progress HUD and, on the main thread, either
 * replaces or appends the adapter data depending on whether the layout is refreshing or loading
 * more, while mPageNo and isLoadMore let a failed page be asked for again.
 */
package com.example.tangpoetry.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangpoetry.BaseApplication;
import com.example.tangpoetry.R;
import com.example.tangpoetry.activity.adapter.HotAdapter;
import com.example.tangpoetry.activity.adapter.SearchAdapter;
import com.example.tangpoetry.databinding.ActivitySearchBinding;
import com.example.tangpoetry.model.HotBean;
import com.example.tangpoetry.model.SearchBean;
import com.example.tangpoetry.net.ApiService;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;
import com.example.tangpoetry.net.retrofit.observer.CommonObserver;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.utils.MkProgressUtils;
import com.example.tangpoetry.utils.cache.ACache;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen with a fixed set of hot keywords and a paged result list. The active keyword is
 * held in hotKeyword (picked from the hot list) or inputKeyword (typed), and refresh and load-more
 * prefer hotKeyword whenever it is non-empty.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, BaseViewModel> implements OnRefreshLoadMoreListener {

    /**
     * Number of the page most recently requested. onLoadMore increments it before sending and the
     * failure paths decrement it, so after a failed load of page 3 it is back at 2.
     */
    int mPageNo = 1;
    private String hotKeyword;
    private String inputKeyword;
    /**
     * onLoadMore sets this to 2 and a first-page search sets it back to 1; onError checks for 2 to
     * decide whether to swap the list for the empty image.
     */
    private int isLoadMore = 1;
    private KProgressHUD kProgressHUD;
    List<HotBean> hotBeanList;
    private View emptyView;
    private ACache mCache;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    SearchAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();

        mCache = ACache.get(BaseApplication.getContext());
        // Created once here; every getSearch call shows it, and onDestroy dismisses it.
        kProgressHUD = MkProgressUtils.getSPIN(this);
        // This activity receives both the onRefresh and the onLoadMore callbacks.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.tvCancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JumpUtils.exitActivity(SearchActivity.this);
            }
        });

        binding.etSearch.setEnabled(true);
        binding.etSearch.requestFocus();

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false below leaves
                // the event unconsumed for the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box only shows a toast and sends no request.
                    if (binding.etSearch.getText().toString().length() == 0) {
                        ToastUtils.showShort("先输入搜索内容！");
                    } else {
                        inputKeyword = binding.etSearch.getText().toString();
                        // a typed keyword replaces any previously chosen hot keyword
                        hotKeyword = null;
                        mPageNo = 1;
                        getSearch(binding.etSearch.getText().toString(), 1);
                        binding.rvHot.setVisibility(View.GONE);
                        binding.tvHs.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftInput(SearchActivity.this);
                    }

                }
                return false;
            }
        });

        // getHot must run before the HotAdapter below is built, because the adapter is given
        // hotBeanList and that list is null until getHot fills it.
        getHot();


        FlexboxLayoutManager manager = new FlexboxLayoutManager();
        manager.setFlexDirection(0);//设置主轴排列方式
        manager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        manager.setAlignItems(AlignItems.STRETCH);
        binding.rvHot.setLayoutManager(manager);
        HotAdapter hotAdapter = new HotAdapter(hotBeanList);
        binding.rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the keyword in hotKeyword makes later refresh and load-more reuse it
                // ahead of any typed inputKeyword.
                hotKeyword = hotAdapter.getData().get(position).getSearch();
                // Showing the keyword in the box does not change inputKeyword, so an earlier typed
                // keyword is kept but ignored while hotKeyword is set.
                binding.etSearch.setText(hotKeyword);
                mPageNo = 1;
                getSearch(hotKeyword, 1);
                binding.rvHot.setVisibility(View.GONE);
                binding.tvHs.setVisibility(View.GONE);
            }
        });

        binding.rvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this));

        // Starts empty; getSearch fills it with setNewData or addData.
        mAdapter = new SearchAdapter(new ArrayList<>());
        binding.rvSearch.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped result is passed whole as a Serializable extra under "listBean" for
                // TSDetailActivity to read.
                SearchBean.ResultBean.ListBean listBean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listBean", listBean);
                JumpUtils.jump(SearchActivity.this, TSDetailActivity.class, bundle);
            }
        });

    }

    /**
     * Fills hotBeanList with a fixed list of eleven keywords, with nothing fetched from the
     * network.
     */
    private void getHot() {
        hotBeanList = new ArrayList<HotBean>();
        hotBeanList.add(new HotBean("李白"));
        hotBeanList.add(new HotBean("杜甫"));
        hotBeanList.add(new HotBean("王维"));
        hotBeanList.add(new HotBean("白居易"));
        hotBeanList.add(new HotBean("王昌龄"));
        hotBeanList.add(new HotBean("李商隐"));
        hotBeanList.add(new HotBean("静夜思"));
        hotBeanList.add(new HotBean("枫桥夜泊"));
        hotBeanList.add(new HotBean("江雪"));
        hotBeanList.add(new HotBean("黄鹤楼送孟浩然之广陵"));
        hotBeanList.add(new HotBean("长恨歌"));
    }

    /**
     * Requests page pageNo of kw with 4 results per page, so page 3 covers results 9 to 12. The
     * progress HUD shown here is dismissed on every path of both callbacks.
     */
    private void getSearch(String kw, int pageNo) {
        // Any page-1 request clears the load-more flag, so an error on a fresh search or a refresh
        // shows the empty image instead of stepping the page back.
        if (pageNo == 1) {
            isLoadMore = 1;
        }
        kProgressHUD.show();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("appkey", "YOUR_APP_KEY"); //accesskey
        params.put("keyword", kw);
        params.put("pagesize", 4);
        params.put("pagenum", pageNo);

        // The request runs on an io thread and its callbacks run on the main thread, where the
        // views and the adapter are touched.
        RxHttpUtils.createApi(ApiService.class)
                .search(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<SearchBean>() {
                    @Override
                    protected void onSuccess(SearchBean searchBean) {
                        // Status 0 is taken as success; any other value goes to the else branch
                        // below.
                        if (searchBean.getStatus() == 0) {
                            kProgressHUD.dismiss();
                            binding.ivEmpty.setVisibility(View.GONE);
                            binding.rvSearch.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            SearchBean.ResultBean result = searchBean.getResult();
                            binding.llBg.setBackgroundColor(Color.parseColor("#F7F7F5"));
                            // The layout state tells which call started the request: a
                            // pull-to-refresh replaces the list, a load-more appends to it, and a
                            // search from the keyboard or a hot keyword, where neither indicator
                            // is active, also replaces it.
                            if (binding.refreshLayout.isRefreshing()) {
                                mAdapter.setNewData(result.getList());
                                binding.refreshLayout.finishRefresh();
                            } else if (binding.refreshLayout.isLoading()) {
                                mAdapter.addData(result.getList());
                                binding.refreshLayout.finishLoadMore();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.setNewData(result.getList());
                            }
                        } else {
                            // A non-zero status only stops the spinner and the pull indicators
                            // and steps a load-more's page back, and the results already shown
                            // stay as they are.
                            kProgressHUD.dismiss();
                            if (binding.refreshLayout.isRefreshing()) {
                                binding.refreshLayout.finishRefresh();
                            } else if (binding.refreshLayout.isLoading()) {
                                binding.refreshLayout.finishLoadMore();
                                mPageNo--;
                            }

                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        kProgressHUD.dismiss();
                        if (binding.refreshLayout != null) {
                            binding.refreshLayout.finishLoadMore();
                            binding.refreshLayout.finishRefresh();
                        }
                        // a failed load-more keeps the current results on screen and its page is
                        // asked for again next time
                        if (isLoadMore != 2) {
                            binding.tvHs.setVisibility(View.GONE);
                            binding.rvSearch.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.GONE);
                            binding.rvHot.setVisibility(View.GONE);
                            binding.ivEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mPageNo--;
                        }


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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, and stepped back if that page fails or
        // comes back with a non-zero status. The keyword is chosen in the same order as in
        // onRefresh, and if neither keyword is set no request is made.
        mPageNo++;
        isLoadMore = 2;
        if (!TextUtils.isEmpty(hotKeyword)) {
            getSearch(hotKeyword, mPageNo);

        } else if (!TextUtils.isEmpty(inputKeyword)) {
            getSearch(inputKeyword, mPageNo);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 also makes getSearch clear isLoadMore. As in onLoadMore, hotKeyword
        // wins over inputKeyword, and no request is made when both are empty.
        mPageNo = 1;
        if (!TextUtils.isEmpty(hotKeyword)) {
            getSearch(hotKeyword, mPageNo);

        } else if (!TextUtils.isEmpty(inputKeyword)) {
            getSearch(inputKeyword, mPageNo);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the HUD is not left showing if the activity closes while a request is
        // still running.
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
    }
}
