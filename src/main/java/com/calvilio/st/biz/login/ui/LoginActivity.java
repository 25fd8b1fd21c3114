/*
 * Runs the login entry screen. Unless the intent's mode is logout, it shows a splash view, reads
 * any stored token, and on a repeating two-second task either opens the main screen or hides the
 * splash and shows the terms dialog if consent was never stored. The login form enables its button
 * only for an 11-character phone and a 6-character code. It requests codes and logs in through
 * LoginViewModel, and observes both results to show toasts, start a cooldown, store the token or
 * close the loading dialog. The token and the terms consent are kept in SharedPreferences files
 * named by string resources.
 */
package com.calvilio.st.biz.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.calvilio.android.base.core.application.AppStatusConstant;
import com.calvilio.android.base.core.application.AppStatusManager;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.android.base.core.thread.ScheduleTask;
import com.calvilio.android.base.util.ImmUtils;
import com.calvilio.android.comm.ui.activity.FullscreenActivity2;
import com.calvilio.android.comm.ui.dialog.BasicDialog;
import com.calvilio.android.comm.ui.dialog.LoadingDialog;
import com.calvilio.st.biz.login.R;
import com.calvilio.st.biz.login.databinding.BizLoginActivityLoginBinding;
import com.calvilio.st.biz.login.param.LoginParam;
import com.calvilio.st.biz.login.viewmodel.LoginResult;
import com.calvilio.st.biz.login.viewmodel.LoginViewModel;

import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Description: 登录主页
 */
public class LoginActivity extends FullscreenActivity2 {
    private final String TAG = "LoginActivity";

    /**
     * Exact phone length used by isValidPhone and by the text watchers that enable the login
     * button.
     */
    private final Integer VALID_PHONE_LENGTH = 11;

    /**
     * Exact code length needed to enable the login button, and checked again after trimming on
     * click.
     */
    private final Integer VALID_AUTH_CODE_LENGTH = 6;

    private final String PHONE_ERROR_HINT = "请输入有效的手机号码";

    /**
     * Set in onCreate before any handler or observer is registered; they all reach the views
     * through it.
     */
    private BizLoginActivityLoginBinding binding;

    private LoginViewModel loginViewModel;

    /**
     * Created anew on each accepted login click and dismissed by the login result observer; it
     * stays null until the first click.
     */
    private LoadingDialog loadingDialog;

    /**
     * Largest font scale for which getResources returns the default Resources unchanged; epsilon
     * is the tolerance of that comparison.
     */
    final float maxDefaultFontScale = 1;

    final float epsilon = 1e-7f;

    /**
     * 闪屏页倒计时次数，每 2 秒减一
     */
    private Integer splashScreenCounter = 3;

    /**
     * Three-state result of autologin: null before it runs, true when a non-empty token is stored,
     * and false otherwise. The splash tick decides what to do once this is non-null.
     */
    private Boolean isTokenValid = null;

    /**
     * 闪屏页结束任务
     */
    private ScheduledFuture<?> splashScreenTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizLoginActivityLoginBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The view model must exist before initViewModelObserver subscribes to its LiveData, so
        // this call comes first.
        initViewModel();

        initViewEventHandler();

        // The observers are tied to this activity's lifecycle, so results are delivered only while
        // it is at least started.
        initViewModelObserver();

        // 默认登录按钮无效
        binding.loginButton.setEnabled(false);

        // mode 值为 “logout” 时，跳过闪屏环节
        if("logout".equals(getIntent().getStringExtra("mode"))){
            // Logout mode shows the form at once and starts neither the splash task nor autologin,
            // so isTokenValid stays null and the terms dialog is not shown from here.
            binding.splashScreen.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
        }else{
            enterFullscreen();
            // Schedules the splash ticks, then runs autologin on this thread.
            initSplashScreenTask();
            // 进入 App，设置 AppStatus
            AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating splash task so it does not keep posting work to a destroyed
        // activity.
        cancelSplashScreenTask();
    }

    void showAgreementAndPrivacy(){
        // loadTermsAgreement returns "no" when nothing is stored, so a first launch shows the
        // dialog; once confirm stores "yes", later launches skip it.
        String flag = loadTermsAgreement();
        // 第一次登录时，展示用户协议与隐私政策;默认"no"，同意过协议的话是 "yes"
        if("no".equals(flag)) {
            // Built only while consent is missing; the handler wires four clickable views of the
            // dialog layout, looking each up by id.
            BasicDialog agreementAndPrivacyDialog = new BasicDialog(R.layout.biz_login_agreement_and_privacy_dialog, new BasicDialog.ViewEventHandler() {
                @Override
                public void initViewEventHandler(@NonNull View view, @NonNull BasicDialog dialog) {
                    // 协议确认按钮，设置标志位，并关闭自己
                    view.findViewById(R.id.confirm_button).setOnClickListener(view1 -> {
                        // The same string resource names both the preference file and the key that
                        // loadTermsAgreement() reads.
                        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.biz_login_preference_terms), Context.MODE_PRIVATE).edit();
                        // This value is what loadTermsAgreement checks. apply updates the
                        // preferences in memory at once and writes to disk asynchronously, and the
                        // dialog closes right after.
                        edit.putString(getString(R.string.biz_login_preference_terms), "yes");
                        edit.apply();
                        dialog.dismiss();
                    });
                    // 拒绝并退出 App
                    view.findViewById(R.id.negative_button).setOnClickListener(view1 -> {
                        // Declining finishes this activity without storing consent, so the dialog
                        // appears again the next time the splash ends without a stored token.
                        finish();
                    });
                    // 用户协议
                    view.findViewById(R.id.agreement_text).setOnClickListener(view1 -> {
                        // The link texts open their document screens on top, leaving the dialog in
                        // place.
                        Intent intent = new Intent(LoginActivity.this,UserAgreementActivity.class);
                        startActivity(intent);
                    });
                    // 隐私协议
                    view.findViewById(R.id.privacy_text).setOnClickListener(view1 -> {
                        Intent intent = new Intent(LoginActivity.this,PrivacyActivity.class);
                        startActivity(intent);
                    });
                }
            }, false);
            agreementAndPrivacyDialog.show(getSupportFragmentManager(), "agreementAndPrivacyDialog");
        }
    }

    void initViewModel(){
        // The model is scoped to this activity, so the same LoginViewModel instance survives
        // configuration changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    void initSplashScreenTask(){
        // The first tick runs 2 s after scheduling and then every 2 s on the shared executor; the
        // returned future is kept so cancelSplashScreenTask can stop it.
        splashScreenTask = ScheduleTask.getInstance().getExecutorService().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on an executor thread, so view work and reads of the splash state are
                // posted to the UI thread, where onCreate and autologin also run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // autologin 已有结果，或者倒计时结束；都退出闪屏页
                        if(isTokenValid != null){
                            // The task is cancelled first so that no later tick repeats the
                            // navigation or the dialog.
                            cancelSplashScreenTask();

                            // true only means autologin found a non-empty token stored locally.
                            if(isTokenValid){
                                navigateToMainActivity();
                            }else{
                                // 结束闪屏页
                                hideSplashScreen();
                                // 展示用户协议
                                showAgreementAndPrivacy();
                            }
                        }else{
                            // Fallback countdown: starting from 3, the ticks at 2, 4 and 6 s bring
                            // the counter to 0, and the tick at 8 s hides the splash and stops the
                            // task.
                            if(splashScreenCounter > 0){
                                splashScreenCounter--;
                            }else{
                                hideSplashScreen();
                                cancelSplashScreenTask();
                            }
                        }
                    }
                });
            }
        },2,2, TimeUnit.SECONDS);

        // autologin sets isTokenValid synchronously here, before the first tick 2 s later can read
        // it.
        autologin();
    }

    void initViewModelObserver(){
        // Success starts a 60 000 ms cooldown counted in one-second steps; failure re-enables the
        // button that the click handler disabled before sending the request.
        loginViewModel.getAuthCodeRespResult().observe(this,(Boolean isSuccess)->{
            if(isSuccess){
                Toast.makeText(this,"获取验证码成功",Toast.LENGTH_SHORT).show();
                disableCodeButton(binding.getCodeBtn,60 * 1000);
            }else{
                Toast.makeText(this,"获取验证码失败",Toast.LENGTH_SHORT).show();
                binding.getCodeBtn.setEnabled(true);
            }
        });

        loginViewModel.getLoginRespResult().observe(this,( LoginResult loginResult)-> {
            // Only CODE_OK counts as success. The token is saved locally for the next autologin
            // and also handed to HttpManager before navigating.
            if (loginResult.getCode().equals(ErrorCode.CODE_OK)) {
                String token = loginResult.getIdToken();
                // 本地缓存token
                saveToken(token);
                // Http 缓存 token
                HttpManager.getInstance().setToken(token);

                // 进入主页
                navigateToMainActivity();
            } else {
                // LACK_OF_DATA gets a fixed message; any other code shows the description carried
                // by the result.
                if(loginResult.getCode().equals(ErrorCode.LACK_OF_DATA)){
                    Toast.makeText(this,"登录信息错误",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,loginResult.getDescription(),Toast.LENGTH_SHORT).show();
                }
            }
            // Runs for every result, so the dialog shown on click is closed whether or not login
            // succeeded.
            dismissLoadingDialog();
        });
    }

    void initViewEventHandler(){
        // 手机号码栏内容监听，输入满 11 位时检查号码是否正确
        binding.loginInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both watchers compute the same condition from both fields, so editing either
                // field re-evaluates it. Lengths are untrimmed here: 11 phone characters with 5
                // code characters keep the button disabled.
                binding.loginButton.setEnabled(binding.loginInputPhone.getText().length() == VALID_PHONE_LENGTH && binding.loginInputCode.getText().length() == VALID_AUTH_CODE_LENGTH);
                // The phone error is updated only at exactly 11 characters; at other lengths it
                // keeps its previous state until focus leaves the field.
                if(binding.loginInputPhone.getText().length() == VALID_PHONE_LENGTH){
                    if(!isValidPhone(binding.loginInputPhone.getText().toString())){
                        binding.phoneError.setVisibility(View.VISIBLE);
                    }else{
                        binding.phoneError.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.loginInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.loginButton.setEnabled(binding.loginInputPhone.getText().length() == VALID_PHONE_LENGTH && binding.loginInputCode.getText().length() == VALID_AUTH_CODE_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 手机号输入框失去焦点时，对号码进行检查
        binding.loginInputPhone.setOnFocusChangeListener((view, hasFocus) -> {
            // On losing focus the full check runs at any length, so a short number also shows the
            // error.
            if(!hasFocus){
                if(!isValidPhone(binding.loginInputPhone.getText().toString())){
                    binding.phoneError.setVisibility(View.VISIBLE);
                }else{
                    binding.phoneError.setVisibility(View.GONE);
                }
            }
        });

        // 获取验证码按钮
        binding.getCodeBtn.setOnClickListener((View view) -> {
            // Disabling the button before the request blocks repeated requests until the observer
            // either re-enables it on failure or starts the cooldown.
            if(isValidPhone(binding.loginInputPhone.getText().toString()) && binding.agreeCheckBox.isChecked()){
                binding.getCodeBtn.setEnabled(false);
                loginViewModel.getAuthCode(binding.loginInputPhone.getText().toString());
            }else{
                // An unchecked box takes precedence, so a bad number is flagged only once the box
                // is ticked.
                if(!binding.agreeCheckBox.isChecked()){
                    Toast.makeText(this,"请阅读并勾选《用户协议》与《隐私政策》",Toast.LENGTH_LONG).show();
                }else{
                    binding.phoneError.setVisibility(View.VISIBLE);
                }
            }
        });

        // 点击 “登录” 按钮后，先进行校验，无误后登录
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: phone, then trimmed code length, then checkbox, and only
                // the first failure is reported. Because the code is trimmed here, "12345 "
                // enables the button with 6 characters but is rejected as 5.
                if(!isValidPhone(binding.loginInputPhone.getText().toString())){
                    Toast.makeText(LoginActivity.this,PHONE_ERROR_HINT,Toast.LENGTH_LONG).show();
                }else if(binding.loginInputCode.getText().toString().trim().length() != VALID_AUTH_CODE_LENGTH){
                    Toast.makeText(LoginActivity.this,"验证码格式错误",Toast.LENGTH_LONG).show();
                }else if(!binding.agreeCheckBox.isChecked()){
                    Toast.makeText(LoginActivity.this,"请阅读并勾选底部的协议",Toast.LENGTH_LONG).show();
                }else{
                    LoginParam loginParam = new LoginParam.Builder()
                            .setPhone(binding.loginInputPhone.getText().toString())
                            .setAuthenticationCode(binding.loginInputCode.getText().toString())
                            .build();

                    // 显示等待对话框
                    loadingDialog = new LoadingDialog.Builder()
                            .setFragmentManager(getSupportFragmentManager())
                            .setText("登录中...")
                            .setCanceledOnTouchOutside(false)
                            .build();
                    // Shown before the request and kept in loadingDialog so the login result
                    // observer can close it.
                    loadingDialog.show();

                    loginViewModel.login(loginParam);
                }
            }
        });

        // 底部协议点击跳转
        binding.userAgreement.setOnClickListener(view -> {
            // 启动 Activity
            Intent intent = new Intent(this, UserAgreementActivity.class);
            startActivity(intent);
        });

        binding.privateAgreement.setOnClickListener(view -> {
            // 启动 Activity
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
        });

        // 空白区域可以点击以关闭软键盘
        binding.loginLayout.setOnClickListener(view -> {
            ImmUtils.hideSoftInputFromWindow(this);
        });
    }

    /**
     * 加载本地存储的 Token
     * @return 本地存储的 Token
     */
    String loadToken(){
        SharedPreferences preferencesUserInfo = getSharedPreferences(getString(R.string.biz_login_preference_userinfo), Context.MODE_PRIVATE);
        // An empty string is returned when no token is stored, and autologin treats that as no
        // token.
        return preferencesUserInfo.getString(getString(R.string.biz_login_userinfo_token),"");
    }

    /**
     * 尝试读取用户隐私协议同意状态，判断是否为第一次登录.<br/>
     * 已同意过协议的话，返回 "yes"
     */
    String loadTermsAgreement(){
        SharedPreferences preferencesTerms = getSharedPreferences(getString(R.string.biz_login_preference_terms), Context.MODE_PRIVATE);
        // Returns "no" whenever the key has never been written.
        return preferencesTerms.getString(getString(R.string.biz_login_preference_terms),"no");
    }

    /**
     * 保存 Token 至本地 SP 文件
     * @param token 需要保存的 Token
     */
    void saveToken(String token){
        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.biz_login_preference_userinfo), Context.MODE_PRIVATE).edit();
        // Written under the same file and key that loadToken reads, so the next launch's autologin
        // finds it.
        edit.putString(getString(R.string.biz_login_userinfo_token),token);
        edit.apply();
    }

    /**
     * 隐藏闪屏页
     */
    void hideSplashScreen(){
        if(binding != null) {
            // A 200 ms exit animation plays on the splash view. The visibility swap and leaving
            // fullscreen wait for onAnimationEnd, so the form appears only after the splash has
            // animated out.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.biz_login_transform_out);
            animation.setDuration(200);
            binding.splashScreen.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Detaches the finished animation from the view before the view is hidden.
                    binding.splashScreen.clearAnimation();
                    // 隐藏自身
                    binding.splashScreen.setVisibility(View.GONE);
                    // After the form is shown, fullscreen mode, entered in onCreate for the
                    // splash, is left.
                    binding.loginLayout.setVisibility(View.VISIBLE);
                    // 离开全屏模式
                    exitFullscreen();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 结束闪屏页任务
     */
    void cancelSplashScreenTask(){
        if(splashScreenTask != null){
            if(!splashScreenTask.isCancelled()){
                // cancel(true) also interrupts a tick that is currently running on the executor.
                splashScreenTask.cancel(true);
            }
            // Nulling the field makes later calls, such as the one from onDestroy after a tick has
            // already cancelled the task, do nothing.
            splashScreenTask = null;
        }
    }

    /**
     * 跳转至主页，即 MainActivity
     */
    void navigateToMainActivity(){
        try {
            // The main screen class is looked up by name at run time; if it cannot be found, the
            // ClassNotFoundException is caught below and a toast is shown.
            Intent intent = new Intent(this, Class.forName("com.calvilio.st.MainActivity"));
            startActivity(intent);
        }catch (Exception e){
            // 因为 Class 是通过反射动态获取的，因此有可能出现错误
            Toast.makeText(this,"错误",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 尝试使用存在本地的 Token 进行自动登录.
     */
    void autologin(){
        // 使用本地存储的 Token
        String token = loadToken();
        // Any non-empty stored token is passed to HttpManager and makes isTokenValid true.
        if(!"".equals(token)){
            // 如果成功获取 Token，即可以自动登录
            HttpManager.getInstance().setToken(token);
            isTokenValid = true;
        }else{
            // 获取 Token 失败，本地不存在，返回 false
            isTokenValid = false;
        }
    }

    /**
     * 判断字符串是否是有效的手机号码
     * @param content 待判断的字符串
     * @return 若是有效的手机号码返回 true
     */
    Boolean isValidPhone(String content){
        // Checks only the trimmed length and that the first character is "1": "12345678901"
        // passes, while " 1234567890 " trims to 10 characters and fails.
        return content.trim().length() == VALID_PHONE_LENGTH && content.trim().regionMatches(0,"1",0,1);
    }

    /**
     * 令指定 Button 控件失效，失效时间由 totalTime 决定
     * @param btn 指定的 Button 控件
     * @param totalTime 失效时长
     */
    void disableCodeButton(Button btn, int totalTime){
        // Length of one tick in milliseconds, and also the divisor that turns the remaining time
        // into whole seconds.
        Integer countDownInterval = 1000;
        new CountDownTimer(totalTime,countDownInterval){
            @Override
            public void onTick(long millisUntilFinished) {
                // Only ticks with more than one second left update the label. With 45500 ms left,
                // 45500 / 1000 shows "45s"; during the last second the previous text stays until
                // onFinish.
                if(millisUntilFinished > countDownInterval){
                    btn.setText(millisUntilFinished / countDownInterval + "s");
                }
            }

            @Override
            public void onFinish() {
                // Restores the original label and re-enables the button for a new request.
                btn.setText("获取验证码");
                btn.setEnabled(true);
            }
        }.start();
    }

    void dismissLoadingDialog(){
        // loadingDialog is null if a result arrives before any login click has shown a dialog.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 字体缩放比例超过 {@link #maxDefaultFontScale} 时，根据当前配置重新创建 Resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        // Scales up to maxDefaultFontScale, within epsilon, return the normal resources. For
        // example, fontScale 1.0 gives 0.0, which is below 1e-7, and returns at once; 1.3 gives
        // 0.3 and takes the other branch.
        if(config.fontScale - maxDefaultFontScale < epsilon) {
            return resources;
        } else {
            // Builds a new configuration context from the current configuration, so new Resources
            // are created on every call while the scale is above the limit.
            return createConfigurationContext(config).getResources();
        }

    }
}
