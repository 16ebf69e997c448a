/*
 * Holds shared keys: IS_LOGIN, IS_VIP and MOBILE name SharedPreferencesUtil entries that UserUtil
 * writes, and LOGIN_STATE and ALIPAY_SUCCESS name LiveDataBus channels that BaseFragment observes.
 */
package com.zalrotia.adcommon.app;

public class Contants {
    //剩余使用次数
    public static final String SHOW_STIMULATE_NUMBER_STRING = "SHOW_STIMULATE_NUMBER_STRING";
    //客服QQ
    public static final String QQ = "123456";
    //登录状态变化（LiveDataBus）
    public static final String LOGIN_STATE = "loginState";
    //支付成功（LiveDataBus）
    public static final String ALIPAY_SUCCESS = "alipaySuccess";
    public static final String IS_LOGIN = "isLogin";
    public static final String IS_VIP = "isVip";
    public static final String MOBILE = "mobile";
}
