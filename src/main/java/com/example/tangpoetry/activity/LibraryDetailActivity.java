/*
 * Shows the table of contents of one classical text, chosen by the integer "id" in the launching
 * intent's extras, and opens the tapped entry in a follow-up screen. initData reads the extras,
 * starts one of two network requests, and attaches a grid or linear layout with one of three
 * adapters. When the response arrives, it fills the adapter that matches the path string. Ids 1, 3
 * and 8 use the single-level chapter request, and ids 2 and 4 to 7 share the two-level request and
 * detailAdapter. The id field is kept so that the click handlers can pick the path and the
 * destination screen later.
 */
package com.example.tangpoetry.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangpoetry.R;
import com.example.tangpoetry.activity.adapter.LibraryDetailAdapter;
import com.example.tangpoetry.activity.adapter.ShjFirstAdapter;
import com.example.tangpoetry.activity.adapter.SjFirstAdapter;
import com.example.tangpoetry.databinding.ActivityLibraryBinding;
import com.example.tangpoetry.model.LaoZiBean;
import com.example.tangpoetry.model.ListDeliverBean;
import com.example.tangpoetry.model.SjChapterBean;
import com.example.tangpoetry.net.ApiService;
import com.example.tangpoetry.net.interceptor.Transformer;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;
import com.example.tangpoetry.net.retrofit.observer.CommonObserver;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.utils.MkProgressUtils;
import com.example.tangpoetry.widget.OnNoDoubleClickListener;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 古典文库的详情界面
 */

public class LibraryDetailActivity extends BaseActivity<ActivityLibraryBinding, BaseViewModel> {

    /**
     * Progress HUD created in initData before any request; each request calls show on it, and its
     * callbacks and onDestroy dismiss it.
     */
    private KProgressHUD kProgressHUD;

    //2.老子
    private static final String LAO_ZI = "laozi";
    //3.山海经
    private static final String SHAN_HAI_JING = "shanhaijing";
    //4.唐诗三百首
    private static final String TANG_SHI = "tangshi";
    //5.宋词
    private static final String SONG_CI = "songci";
    //6.元曲
    private static final String YUAN_QU = "yuanqu";
    //7.周易
    private static final String ZHOU_YI = "zhouyi";
    //1.诗经
    private static final String SHI_JING = "shijing";
    //8.三十六计
    private static final String SAN_SHI_LIU_JI = "36ji";

    /**
     * Book number from the extras; it stays 0 when the intent has no extras, so no case in the
     * click handlers that switch on it matches.
     */
    private int id;

    /**
     * All three adapters are always created and given click listeners, but only the one matching
     * id is attached to the RecyclerView and filled by a response.
     */
    private SjFirstAdapter sjFirstAdapter;
    private ShjFirstAdapter shjFirstAdapter;
    private LibraryDetailAdapter detailAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_library;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initData() {
        super.initData();
        // Must run before the switch below, because getSingleData and getDoubleData call show on
        // this HUD straight away.
        kProgressHUD = MkProgressUtils.getSPIN(this);

        binding.ivBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JumpUtils.exitActivity(LibraryDetailActivity.this);
            }
        });

        // Created before the switch because each case attaches one of them, and the response
        // callbacks write into these fields.
        sjFirstAdapter = new SjFirstAdapter(new ArrayList<>());
        detailAdapter = new LibraryDetailAdapter(new ArrayList<>());
        shjFirstAdapter = new ShjFirstAdapter(new ArrayList<>());

        // Without extras the title keeps its layout text, no request is started and the list gets
        // no adapter.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){

            String title = bundle.getString("title");
            binding.tvTopTitle.setText(title);
            id = bundle.getInt("id");

            // The response callbacks write to the adapter fields rather than to the RecyclerView,
            // so starting the request before setAdapter does not change where the data lands. An
            // id outside 1 to 8 starts nothing and leaves the list without an adapter.
            switch (id) {
                // Example: id 1 gives path "shijing", a 3-column grid and sjFirstAdapter; a tapped
                // cell then opens SjSecondListActivity.
                case 1:
                    getSingleData(SHI_JING);
                    //诗经
                    binding.rvWKDetail.setLayoutManager(new GridLayoutManager(this, 3));
                    binding.rvWKDetail.setAdapter(sjFirstAdapter);

                    break;
                case 2:
                    getDoubleData(LAO_ZI);
                    //老子
                    binding.rvWKDetail.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvWKDetail.setAdapter(detailAdapter);

                    break;
                case 3:
                    getSingleData(SHAN_HAI_JING);
                    //山海经
                    binding.rvWKDetail.setLayoutManager(new GridLayoutManager(this,3));
                    binding.rvWKDetail.setAdapter(shjFirstAdapter);

                    break;
                case 4:
                    getDoubleData(TANG_SHI);
                    //唐诗三百首
                    binding.rvWKDetail.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvWKDetail.setAdapter(detailAdapter);

                    break;
                case 5:
                    getDoubleData(SONG_CI);
                    //宋词
                    binding.rvWKDetail.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvWKDetail.setAdapter(detailAdapter);

                    break;
                case 6:
                    getDoubleData(YUAN_QU);
                    //元曲
                    binding.rvWKDetail.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvWKDetail.setAdapter(detailAdapter);

                    break;
                case 7:
                    getDoubleData(ZHOU_YI);
                    //周易
                    binding.rvWKDetail.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvWKDetail.setAdapter(detailAdapter);

                    break;
                case 8:
                    // Shares shjFirstAdapter and the 3-column grid with id 3; the click handler
                    // tells the two books apart by id.
                    getSingleData(SAN_SHI_LIU_JI);
                    //三十六计
                    binding.rvWKDetail.setLayoutManager(new GridLayoutManager(this,3));
                    binding.rvWKDetail.setAdapter(shjFirstAdapter);

                    break;
            }

        }
        //诗经点击
        sjFirstAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list. The chapter's nested list is
                // wrapped in a ListDeliverBean so it can be passed through putSerializable.
                SjChapterBean sjChapterBean = sjFirstAdapter.getData().get(position);
                List<SjChapterBean.ListBean> listBeans = sjChapterBean.getList();
                ListDeliverBean deliverBean = new ListDeliverBean();
                deliverBean.setListBeans(listBeans);
                Bundle bundle1 = new Bundle();
                bundle1.putString("title",sjChapterBean.getChaptername());
                bundle1.putSerializable("deliverBean", deliverBean);
                // The path is fixed to SHI_JING here because only id 1 attaches this adapter.
                bundle1.putString("path",SHI_JING);
                JumpUtils.jump(LibraryDetailActivity.this,SjSecondListActivity.class,bundle1);

            }
        });
        //唐诗三百首\老子\等双层列表点击
        detailAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // Each LaoZiBean row supplies the detail id and display name passed on to the next
                // screen.
                String detailid = detailAdapter.getData().get(position).getDetailid();
                String name = detailAdapter.getData().get(position).getName();
                Bundle bundle1 = new Bundle();
                bundle1.putString("detailid", detailid);
                bundle1.putString("title", name);
                // Ids 2 and 7 open WKDetailActivity, and ids 4, 5 and 6 open TSDetailActivity,
                // each with its own path. Any other id builds the bundle but navigates nowhere.
                switch (id){
                    case 2:
                        bundle1.putString("path", LAO_ZI);
                        JumpUtils.jump(LibraryDetailActivity.this, WKDetailActivity.class, bundle1);
                        break;
                    case 4:
                        bundle1.putString("path", TANG_SHI);
                        JumpUtils.jump(LibraryDetailActivity.this, TSDetailActivity.class, bundle1);
                        break;
                    case 5:
                        bundle1.putString("path", SONG_CI);
                        JumpUtils.jump(LibraryDetailActivity.this, TSDetailActivity.class, bundle1);
                        break;
                    case 6:
                        bundle1.putString("path", YUAN_QU);
                        JumpUtils.jump(LibraryDetailActivity.this, TSDetailActivity.class, bundle1);
                        break;
                    case 7:
                        bundle1.putString("path", ZHOU_YI);
                        JumpUtils.jump(LibraryDetailActivity.this, WKDetailActivity.class, bundle1);
                        break;
                    default:
                        break;
                }

            }
        });
        //山海经\三十六计 单层列表点击
        shjFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SjChapterBean sjChapterBean = shjFirstAdapter.getData().get(position);
                List<SjChapterBean.ListBean> listBeans = sjChapterBean.getList();
                ListDeliverBean deliverBean = new ListDeliverBean();
                deliverBean.setListBeans(listBeans);
                Bundle bundle1 = new Bundle();
                bundle1.putString("title",sjChapterBean.getChaptername());
                bundle1.putSerializable("deliverBean", deliverBean);
                // For ids 3 and 8 the path is added. For any other id the bundle has no "path"
                // key, yet the jump below still happens.
                switch (id){
                case 3:
                    bundle1.putString("path",SHAN_HAI_JING);
                    break;
                case 8:
                    bundle1.putString("path",SAN_SHI_LIU_JI);
                    break;
                    default:break;
                }
                JumpUtils.jump(LibraryDetailActivity.this,SjSecondListActivity.class,bundle1);
            }
        });
    }

    /**
     * 单层列表
     * @param path 传参路径
     */
    private void getSingleData(String path){

        // Cancellable lets the user dismiss the spinner with back; the request itself is not
        // cancelled by this.
        kProgressHUD.setCancellable(true).show();

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Each request sends the appkey parameter next to the path segment, which selects the
        // book.
        params.put("appkey", "YOUR_APP_KEY");

        // sj_chapter returns a list of chapters, each holding its own nested ListBean list. Those
        // nested lists are what the single-level click handler forwards.
        RxHttpUtils.createApi(ApiService.class)
                .sj_chapter(path, params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<SjChapterBean>>() {
                    @Override
                    protected void onSuccess(List<SjChapterBean> sjChapterBeans) {
                        if (sjChapterBeans != null) {
                            kProgressHUD.dismiss();

                            // Switch on String compares with equals; SHAN_HAI_JING and
                            // SAN_SHI_LIU_JI both feed shjFirstAdapter, an unknown path sets
                            // nothing.
                            switch (path){
                                case SHI_JING:
                                    // setNewData replaces the adapter's whole list, so a later
                                    // response would overwrite rather than append.
                                    sjFirstAdapter.setNewData(sjChapterBeans);
                                    break;
                                case SHAN_HAI_JING:
                                    shjFirstAdapter.setNewData(sjChapterBeans);
                                    break;
                                case SAN_SHI_LIU_JI:
                                    shjFirstAdapter.setNewData(sjChapterBeans);
                                    break;
                                default:break;
                            }

                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the spinner goes away; the adapter keeps the empty list
                        // it was created with.
                        kProgressHUD.dismiss();
                    }
                });

    }

    /**
     * 双层列表
     * @param path 传参路径
     */
    private void getDoubleData(String path){

        // Same spinner and parameter setup as getSingleData; only the endpoint and the result type
        // differ.
        kProgressHUD.setCancellable(true).show();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("appkey", "YOUR_APP_KEY");

        RxHttpUtils.createApi(ApiService.class)
                .lz_chapter(path, params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<LaoZiBean>>() {
                    @Override
                    protected void onSuccess(List<LaoZiBean> laoZiBeans) {
                        if (laoZiBeans != null) {
                            kProgressHUD.dismiss();
                            // All five known paths fill detailAdapter. The switch only keeps an
                            // unrecognised path from filling it.
                            switch (path) {
                                case LAO_ZI:
                                    detailAdapter.setNewData(laoZiBeans);
                                    break;
                                case TANG_SHI:
                                    detailAdapter.setNewData(laoZiBeans);
                                    break;
                                case SONG_CI:
                                    detailAdapter.setNewData(laoZiBeans);
                                    break;
                                case YUAN_QU:
                                    detailAdapter.setNewData(laoZiBeans);
                                    break;
                                case ZHOU_YI:
                                    detailAdapter.setNewData(laoZiBeans);
                                    break;
                                default:break;
                            }
                        }


                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // After an error the list stays empty and there is no retry.
                        kProgressHUD.dismiss();
                    }
                });

    }

    /**
     * Empty implementations of the base class's callbacks; this screen has no action of its own
     * for them.
     */
    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the HUD from staying on screen when the activity is destroyed
        // while a request is still running.
        if (kProgressHUD != null){
            kProgressHUD.dismiss();
        }
    }

    /**
     * These three overrides return false so that the base activity's banner, native and
     * vertical/stimulate ad hooks are all switched off for this screen.
     */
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
}
