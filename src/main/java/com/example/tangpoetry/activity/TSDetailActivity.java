/*
 * Shows one Tang poem's title, author, text, explanation and appreciation on a randomly chosen
 * background, and reads the title, author and text aloud through a cloud speech synthesizer. The
 * poem comes either from a list item passed in the intent extras or from a network request by
 * detail id. Both setDetail and the network callback fill the shared title, author and content
 * fields, which the play button later joins into the text to speak. The isFirst and isPlay flags
 * carry playback state between taps, and the listener's completion callback resets it. onDestroy
 * dismisses the progress dialog and stops and releases the synthesizer.
 */
package com.example.tangpoetry.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.tangpoetry.R;
import com.example.tangpoetry.databinding.ActivityTsdetailBinding;
import com.example.tangpoetry.model.SearchBean;
import com.example.tangpoetry.model.TangshiDetailBean;
import com.example.tangpoetry.net.ApiService;
import com.example.tangpoetry.net.interceptor.Transformer;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;
import com.example.tangpoetry.net.retrofit.observer.CommonObserver;
import com.example.tangpoetry.utils.JumpUtils;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class TSDetailActivity extends BaseActivity<ActivityTsdetailBinding, BaseViewModel> {

    private SpeechSynthesizer mTts;
    /**
     * Start empty so a tap before any data arrives joins empty strings; setDetail or onSuccess
     * overwrite them.
     */
    private String title = "";
    private String content = "";
    private String author = "";
    /**
     * 1 means the next tap starts a new session; 2 means a session exists and taps toggle pause
     * and resume.
     */
    int isFirst = 1;    //是否从头开始播放
    /**
     * 1 means speaking and 2 means paused; it is read only while isFirst is 2.
     */
    int isPlay = 1;    //是否正在播放
    /**
     * Created only in getDetail and null otherwise, which is why onDestroy checks it.
     */
    protected KProgressHUD mKProgressHUD;

    /**
     * This page turns off its banner, vertical/stimulate and native ads, so the stimulate
     * callbacks below do nothing.
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tsdetail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.exitActivity(TSDetailActivity.this);
            }
        });
        List<Integer> imgBg = new ArrayList<>();
        imgBg.add(R.mipmap.one);
        imgBg.add(R.mipmap.two);
        imgBg.add(R.mipmap.three);
        imgBg.add(R.mipmap.four);
        imgBg.add(R.mipmap.five);
        imgBg.add(R.mipmap.six);
        // Math.random() is in [0,1), so the product is in [0,6) and the cast gives 0..5; for
        // example 0.73 * 6 = 4.38 becomes 4, which picks R.mipmap.five.
        int index = (int) (Math.random()*imgBg.size());
        binding.llBg.setBackgroundResource(imgBg.get(index));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String detailid = bundle.getString("detailid");
            String path = bundle.getString("path");
            // With no detail id, no request is sent; path is passed through as given.
            if (!TextUtils.isEmpty(detailid)) {
                getDetail(path, detailid);
            }
            // If both extras are present, both run: the list item fills the page now and the
            // network result overwrites it when it arrives.
            SearchBean.ResultBean.ListBean listBean = (SearchBean.ResultBean.ListBean) bundle.getSerializable("listBean");
            if (listBean != null) {
                setDetail(listBean);
            }
        }

        // Matches the 0..100 percent that onSpeakProgress reports.
        binding.seekBar.setMax(100);
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comma-separated, so title, author and text are spoken in that order with pauses
                // between them.
                textToVoice(title + "," + author + "," + content);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setDetail(SearchBean.ResultBean.ListBean listBean) {
        binding.tvTopTitle.setText(listBean.getTitle());
        binding.tvTitle.setText(listBean.getTitle());
        binding.tvAuthor.setText(listBean.getAuthor());
        title = listBean.getTitle();
        author = listBean.getAuthor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // toString drops the HTML styling, so the synthesizer gets plain text.
            content = TextUtils.isEmpty(listBean.getContent()) ? "" : Html.fromHtml(listBean.getContent(), Html.FROM_HTML_MODE_COMPACT).toString();
            if (!TextUtils.isEmpty(content)) {
                binding.tvContent.setText(content);
            } else {
                binding.tvContent.setText("无");
            }
            if (!TextUtils.isEmpty(listBean.getExplanation())) {
                binding.tvExplanation.setText(Html.fromHtml(listBean.getExplanation(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvExplanation.setText("无");
            }
            if (!TextUtils.isEmpty(listBean.getAppreciation())) {
                binding.tvAppreciation.setText(Html.fromHtml(listBean.getAppreciation(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvAppreciation.setText("无");
            }
        }
    }

    /**
     * Shows a cancellable spinner, then sends appkey and detailid to the given path and fills the
     * page from the response.
     */
    private void getDetail(String path, String detailid) {
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        mKProgressHUD.show();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("appkey", "YOUR_APPKEY");
        params.put("detailid", detailid);
        RxHttpUtils.createApi(ApiService.class).detail(path, params).compose(Transformer.<TangshiDetailBean>switchSchedulers())
                .subscribe(new CommonObserver<TangshiDetailBean>() {
                    @Override
                    protected void onSuccess(TangshiDetailBean tangshiDetailBean) {
                        // The spinner is dismissed only when a non-null result arrives.
                        if (tangshiDetailBean != null) {
                            if (mKProgressHUD != null) {
                                mKProgressHUD.dismiss();
                            }
                            binding.tvTopTitle.setText(tangshiDetailBean.getTitle());
                            binding.tvTitle.setText(tangshiDetailBean.getTitle());
                            binding.tvAuthor.setText(tangshiDetailBean.getAuthor());
                            title = tangshiDetailBean.getTitle();
                            author = tangshiDetailBean.getAuthor();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (!TextUtils.isEmpty(tangshiDetailBean.getContent())) {
                                    // Unlike setDetail, content is replaced only when the response
                                    // text is non-empty, so text already set from a list item
                                    // stays.
                                    content = Html.fromHtml(tangshiDetailBean.getContent(), Html.FROM_HTML_MODE_COMPACT).toString();
                                    binding.tvContent.setText(content);
                                } else {
                                    binding.tvContent.setText("无");
                                }
                                if (!TextUtils.isEmpty(tangshiDetailBean.getExplanation())) {
                                    binding.tvExplanation.setText(Html.fromHtml(tangshiDetailBean.getExplanation(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    binding.tvExplanation.setText("无");
                                }
                                if (!TextUtils.isEmpty(tangshiDetailBean.getAppreciation())) {
                                    binding.tvAppreciation.setText(Html.fromHtml(tangshiDetailBean.getAppreciation(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    binding.tvAppreciation.setText("无");
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the page closes itself and shows a short notice instead of an
                        // empty poem.
                        mKProgressHUD.dismiss();
                        finish();
                        ToastUtils.showShort("该篇暂无详情，尽情期待~！");
                    }
                });
    }

    /**
     * 语音合成监听器。
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //开始播放
        @Override
        public void onSpeakBegin() {
            LogUtils.d("isPlay", "开始播放");
        }

        //暂停播放
        @Override
        public void onSpeakPaused() {
            LogUtils.d("isPlay", "暂停播放");
        }

        //播放进度
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            LogUtils.d("isPlay", "百分比：" + percent + "开始的位置：" + beginPos + "  结束的位置：" + endPos);
            // percent drives both the seek bar and the label, so they stay in step.
            binding.seekBar.setProgress(percent);
            binding.tvE.setText(percent + "%");
        }

        //恢复播放
        @Override
        public void onSpeakResumed() {
            LogUtils.d("isPlay", "恢复播放");
        }

        //缓冲进度
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        //会话结束
        @Override
        public void onCompleted(SpeechError error) {
            // Called at the end of every session, whether it ended normally or with an error.
            Log.e("TAG", "合成监听器onCompleted----error------" + error);
            if (error != null) {
                ToastUtils.showShort(error.getErrorDescription());
            }
            // The session is over, normally or with an error. The progress is reset to 0, and
            // isFirst goes back to 1 so the next tap restarts from the top.
            binding.ivPlay.setImageResource(R.mipmap.play_icon);
            binding.tvE.setText("0%");
            binding.seekBar.setProgress(0);
            isFirst = 1;
        }

        //会话事件
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * The parameter content shadows the field. Parameters are set on every tap before the branch.
     * Trace: the first tap starts speaking (isFirst=2, isPlay=1), the second pauses (isPlay=2),
     * the third resumes (isPlay=1), and after onCompleted the next tap starts again from the top.
     */
    private void textToVoice(String content) {
        //设置发音人及其他参数
        mTts.setParameter("voice_name", "aisxping");    //云端发音人名称
        // Speed and volume are passed as strings, as setParameter expects.
        mTts.setParameter("speed", "50");
        mTts.setParameter("volume", "100");
        mTts.setParameter("engine_type", "cloud");
        if (isFirst == 1) {
            binding.ivPlay.setImageResource(R.mipmap.stop_icon);
            // mSynListener receives progress and completion for this session.
            mTts.startSpeaking(content, mSynListener);
            isFirst = 2;
            isPlay = 1;
        } else {
            // The icon shows the action the next tap will take: play while paused, stop while
            // speaking.
            if (isPlay == 1) {
                binding.ivPlay.setImageResource(R.mipmap.play_icon);
                //暂停播放
                mTts.pauseSpeaking();
                isPlay = 2;
            } else {
                binding.ivPlay.setImageResource(R.mipmap.stop_icon);
                //恢复播放
                mTts.resumeSpeaking();
                isPlay = 1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the spinner from outliving the page if the request is still
        // pending.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
        // Stops speaking before destroy so playback does not continue after the page is gone.
        if (null != mTts) {
            // 退出时释放连接
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }
}
