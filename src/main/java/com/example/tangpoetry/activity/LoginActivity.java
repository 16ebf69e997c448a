/*
 * Login form with phone and password fields. The login button is enabled only while both fields
 * are non-empty and the password has at least six characters. An eye icon at the right edge of the
 * password field switches between masked and plain text. Tapping login checks the same rules again
 * with toast messages, then calls UserUtil.login. On success it shows a toast, hides the soft
 * keyboard and finishes. isShowPassword is the toggle state read and flipped by the touch
 * listener.
 */
package com.example.tangpoetry.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.example.tangpoetry.R;
import com.example.tangpoetry.databinding.ActivityLoginBinding;
import com.example.tangpoetry.utils.JumpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.login.UserUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Starts false, so the first tap on the icon shows the password in plain text and a second tap
     * masks it again.
     */
    private  boolean isShowPassword;



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);

        // Transparent status bar with dark icons; the content is not padded for system windows.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).
                fitsSystemWindows(false)
                .init();
        binding.editPassword.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on password edits, where s is the password text. Example: phone "1" and
                // password "abcde" leave the button disabled; typing a sixth character enables it.
                if (!TextUtils.isEmpty(binding.editPhone.getText().toString()) &&
                        !TextUtils.isEmpty(s.toString()) && binding.editPassword.getText().toString().length() >= 6){
                    binding.tvLogin.setEnabled(true);

                } else {
                    binding.tvLogin.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Index 2 is the right-hand drawable. The original icon is kept in drawables[2] so it can
        // be restored. The open-eye icon copies its bounds because setCompoundDrawables uses the
        // drawables' existing bounds rather than their intrinsic size.
        Drawable[] drawables = binding.editPassword.getCompoundDrawables();
        Drawable drawableEyeOpen = getResources().getDrawable(R.drawable.xianshi_icon);
        drawableEyeOpen.setBounds(drawables[2].getBounds());
        binding.editPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                Drawable drawable = binding.editPassword.getCompoundDrawables()[2];

                // Acts only on finger lift inside the icon's area: x must exceed width −
                // paddingRight − icon width. Example: 600 − 20 − 40 = 540, so a tap at x = 550
                // toggles.
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getX() > (binding.editPassword.getWidth() - binding.editPassword.getPaddingRight()
                                            - drawable.getIntrinsicWidth())) {
                        if(isShowPassword){
                            isShowPassword = false;
                            /*再次点击时，恢复原图标，密码显示为暗文*/
                            binding.editPassword.setCompoundDrawables(null, null, drawables[2], null);
                            binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            isShowPassword = true;
                        /*第一次点击，眼睛睁开，密码显示为明文*/
                            binding.editPassword.setCompoundDrawables(null, null, drawableEyeOpen, null);
                            binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }

                    }
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {

         // Both buttons share this listener and are told apart by view id.
         switch (v.getId()){
             case  R.id.iv_back:
                 JumpUtils.exitActivity(this);
                 break;
             case R.id.tv_Login:

                 // The button can also be reached while enabled, so the rules are checked again
                 // here with messages that say which rule failed.
                 if (TextUtils.isEmpty(binding.editPassword.getText().toString()) ||
                         TextUtils.isEmpty(binding.editPhone.getText().toString()) ){
                     ToastUtils.showShort("请输入正确的手机号或密码");
                     return;
                 }

                 if(binding.editPassword.getText().toString().length() < 6){
                     ToastUtils.showShort("请输入至少六位数密码");
                     return;
                 }

                 UserUtil.login(binding.editPhone.getText().toString(), binding.editPassword.getText().toString(),
                         new UserUtil.CallBack() {
                             @Override
                             public void onSuccess() {
                                  // onFail and loginFial do nothing here; UserUtil has already shown
                                  // the server's message.
                                  ToastUtils.showShort("登录成功");
                                 //隐藏软键盘
                                 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                 if (imm != null) {
                                     // Hides the keyboard before finish so it does not stay open
                                     // over the previous screen.
                                     imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                 }
                                finish();
                             }

                             @Override
                             public void onFail() {

                             }

                             @Override
                             public void loginFial() {

                             }
                         },null);

                 break;
             default:
                 break;
         }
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
