/*
 * Loads one entry of a classic text by path and id, shows its HTML fields, and reads it aloud with
 * a speech synthesizer. initData reads the intent extras, sets the header for the path and calls
 * getDetail. On success getDetail fills the views through setNewData, which also keeps a
 * plain-text copy of the content for speech. The play button calls textToVoice, which uses isFirst
 * and isPlay to start a session, then pause and resume it. The listener's onCompleted resets
 * isFirst so the next tap starts a new session, and onDestroy stops and releases the synthesizer.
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
import com.example.tangpoetry.databinding.ActivityWkdetailBinding;
import com.example.tangpoetry.model.DetailBean;
import com.example.tangpoetry.net.ApiService;
import com.example.tangpoetry.net.interceptor.Transformer;
import com.example.tangpoetry.net.retrofit.RxHttpUtils;
import com.example.tangpoetry.net.retrofit.observer.CommonObserver;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.utils.MkProgressUtils;
import com.example.tangpoetry.widget.PerfectClickListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;

public class WKDetailActivity extends BaseActivity<ActivityWkdetailBinding, BaseViewModel> {

    /**
     * Created in initData. getDetail shows it, and both request callbacks and onDestroy dismiss
     * it.
     */
    private KProgressHUD kProgressHUD;
    private SpeechSynthesizer mTts;
    /**
     * The three fields start empty so the spoken text can always be joined. content is filled only
     * after a successful fetch.
     */
    private String title="";
    private String content="";
    private String author="";

    /**
     * 1 means the next tap starts a new session. 2 means a session is running and taps toggle
     * pause and resume.
     */
    int isFirst = 1;
    /**
     * 1 means speaking and 2 means paused. It is read only while isFirst is 2.
     */
    int isPlay = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wkdetail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    /**
     * All three ad switches return false for this screen.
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

    @Override
    public void initData() {
        super.initData();
        kProgressHUD = MkProgressUtils.getSPIN(this);
        binding.ivBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JumpUtils.exitActivity(WKDetailActivity.this);
            }
        });
        // With no extras, the header stays as the layout sets it and no detail is fetched.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String detailid = bundle.getString("detailid");
            title = bundle.getString("title");
            String path = bundle.getString("path");
            // path picks the header text. Only "shijing" shows the author line, and a path not
            // listed here leaves the header as the layout sets it.
            if (path.equals("shijing")){
                binding.tvFmTitle.setText("诗经全集");
                binding.tvFmBrief.setText("最古老的诗集");
                binding.tvAuthor.setVisibility(View.VISIBLE);
            }else if (path.equals("laozi")){
                binding.tvFmTitle.setText("道德经");
                binding.tvFmBrief.setText("道家哲学经典");
                binding.tvAuthor.setVisibility(View.GONE);
            }else if (path.equals("shanhaijing")){
                binding.tvFmTitle.setText("山海经");
                binding.tvFmBrief.setText("中国志怪古籍");
                binding.tvAuthor.setVisibility(View.GONE);
            }else if (path.equals("zhouyi")){
                binding.tvFmTitle.setText("周易");
                binding.tvFmBrief.setText("群经之首");
                binding.tvAuthor.setVisibility(View.GONE);
            }else if (path.equals("36ji")){
                binding.tvFmTitle.setText("三十六计");
                binding.tvFmBrief.setText("中国古代兵法");
                binding.tvAuthor.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(title);
            getDetail(path,detailid);
        }

        // The maximum of 100 matches the percent reported by onSpeakProgress, so that value can be
        // set as the progress directly.
        binding.seekBar.setMax(100);

        //1.创建SpeechSynthesizer对象
        mTts = SpeechSynthesizer.createSynthesizer(this, null);

        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken text joins title, author and content with commas. If the fetch has
                // not finished, content is still empty: title "X" then gives "X,,".
                textToVoice(title +","+author+ ","+content);
            }
        });
    }

    private void getDetail(String path,String detailid) {
        // The spinner is shown before the request and dismissed in onSuccess or onError.
        kProgressHUD.show();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("detailid", detailid);
        // The request goes to details under the given path, with the detail id and isdetailed set
        // to true.
        params.put("isdetailed", true);
        RxHttpUtils.createApi(ApiService.class)
                .details(path, params)
                .compose(Transformer.<DetailBean>switchSchedulers())
                .subscribe(new CommonObserver<DetailBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    protected void onSuccess(DetailBean detailBean) {
                        if (detailBean != null){
                            kProgressHUD.dismiss();
                            setNewData(detailBean);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On error only the spinner goes away, and the text views keep their
                        // layout text.
                        kProgressHUD.dismiss();
                    }
                });
    }

    /**
     * Each of the four fields is rendered as compact HTML, or shows "无" when it is empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setNewData(DetailBean detailBean) {
        // The whole body is guarded, so below API 24 no view is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (TextUtils.isEmpty(detailBean.getContent())){
                binding.tvContent.setText("无");
            }else {
                // The content is parsed twice: the plain string is stored for speech and the
                // styled text is shown.
                content = Html.fromHtml(detailBean.getContent(), Html.FROM_HTML_MODE_COMPACT).toString();
                binding.tvContent.setText(Html.fromHtml(detailBean.getContent(), Html.FROM_HTML_MODE_COMPACT));
            }
            if (TextUtils.isEmpty(detailBean.getCommentary())){
                binding.tvCommentary.setText("无");
            }else {
                binding.tvCommentary.setText(Html.fromHtml(detailBean.getCommentary(), Html.FROM_HTML_MODE_COMPACT));
            }
            // A translation that is exactly "<p>" is treated as empty too.
            if (!TextUtils.isEmpty(detailBean.getTranslation()) && !detailBean.getTranslation().equals("<p>")){
                binding.tvTranslation.setText(Html.fromHtml(detailBean.getTranslation(), Html.FROM_HTML_MODE_COMPACT));
            }else {
                binding.tvTranslation.setText("无");
            }
            if (TextUtils.isEmpty(detailBean.getAppreciation())){
                binding.tvAppreciation.setText("无");
            }else {
                binding.tvAppreciation.setText(Html.fromHtml(detailBean.getAppreciation(), Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    /**
     * The parameter content shadows the field. Synthesis parameters are set again on every tap,
     * before the state is checked.
     */
    private void textToVoice(String content) {
        //2.合成参数设置
        mTts.setParameter("voice_name", "aisxping");//设置发音人
        mTts.setParameter("speed", "50");//设置语速
        mTts.setParameter("volume", "100");//设置音量
        mTts.setParameter("engine_type", "cloud"); //设置云端
        // Trace: tap 1 starts speaking and sets isFirst 2 and isPlay 1. Tap 2 pauses and sets
        // isPlay 2. Tap 3 resumes and sets isPlay 1. After onCompleted, the next tap starts again
        // from the beginning.
        if (isFirst == 1){
            //启动合成并播放
            binding.ivPlay.setImageResource(R.mipmap.stop_icon);
            mTts.startSpeaking(content, mSynListener);
            isFirst = 2;
            isPlay = 1;
        }else {
            if (isPlay == 1){
                binding.ivPlay.setImageResource(R.mipmap.play_icon);
                mTts.pauseSpeaking();
                isPlay = 2;
            }else {
                binding.ivPlay.setImageResource(R.mipmap.stop_icon);
                mTts.resumeSpeaking();
                isPlay = 1;
            }
        }
    }

    //  合成监听器
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            LogUtils.d("isPlay","开始播放");
        }

        @Override
        public void onSpeakPaused() {
            LogUtils.d("isPlay","暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            LogUtils.d("isPlay","恢复播放");
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            Log.e("TAG","合成监听器onCompleted----error------"+speechError);
            if (speechError != null) {
                ToastUtils.showShort(speechError.getErrorDescription());
            }
            // Whichever way the session ended, the bar and label go back to 0, and isFirst is set
            // to 1 so the next tap starts over. isPlay is set to 1 again by that start.
            binding.ivPlay.setImageResource(R.mipmap.play_icon);
            binding.tvE.setText("0%");
            binding.seekBar.setProgress(0);
            isFirst = 1;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            LogUtils.d("isPlay","百分比："+percent+"开始的位置："+beginPos+"  结束的位置："+endPos);
            // For example, percent 42 puts the bar at 42 of 100 and the label at "42%".
            binding.seekBar.setProgress(percent);
            binding.tvE.setText(percent+"%");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        // 退出时释放连接
        if (mTts != null) {
            // Speaking is stopped before destroy, so the synthesizer is released only after
            // playback has ended.
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }
}
