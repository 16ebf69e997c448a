/*
 * App-wide constants: free-use limits, the interstitial ad frequency, and the string keys used for
 * events and stored values.
 */
package com.example.tangpoetry.global;

public class GlobalConfig {
    /**
     * Not final, so any code can reassign this mode label at runtime.
     */
    public static String MODE = "单排模式";

    /**
     * 免费使用次数上限
     */
    public static final int MAX_FREE_USE_NUM = 10;

    /**
     * 新用户免费使用次数
     */
    public static final int INIT_FREE_USE_NUM = 5;

    /**
     * 登录成功
     */
    public static final String LOGIN_SUCCESS = "login_success";
    /**
     * 展示插屏广告次数
     */
    public static final String SHOW_INTERSTITIAL_AD_TIMES = "SHOW_INTERSTITIAL_AD_TIMES";

    public static final String TO_VIP_FRAGMENT = "TO_VIP_FRAGMENT";

    public static final String UPDATE_USETIMES = "UPDATE_USETIMES";

    public static final String USERNAME = "USERNAME";
    //保存录音文件的名字
    public static final String RECORD_FILE = "RECORD_FILE";

    //语调选择完毕的确认按钮
    public static final String SELECT_TONE_CONFIRM = "SELECT_TONE_CONFIRM";

    //插屏广告展示频率
    public static final int SHOW_INTERSTITIAL_AD_FREQUENCY = 5;
}
