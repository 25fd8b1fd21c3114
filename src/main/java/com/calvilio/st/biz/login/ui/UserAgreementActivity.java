/*
 * Shows the user agreement page in a WebView with a back button. onCreate inflates the binding
 * first, sets it as content and colours the status bar. Only then does it call
 * initViewEventHandler, which reads the binding to install the WebView client, start the page load
 * and wire the back button.
 */
package com.calvilio.st.biz.login.ui;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.login.R;
import com.calvilio.st.biz.login.databinding.BizLoginUserAgreementActivityBinding;

public class UserAgreementActivity extends BaseActivity {

    private final String TAG = UserAgreementActivity.class.getSimpleName();
    private final String AGREEMENT_URL = "https://app.example/agreement.htm";
    private BizLoginUserAgreementActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizLoginUserAgreementActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightStatusBar();
        // ResourcesCompat.getColor with a null theme resolves the colour resource without applying
        // theme attributes.
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.biz_login_white, null));
        initViewEventHandler();
    }

    void initViewEventHandler() {

        binding.webView.clearCache(true);
        // Each link the page navigates to is loaded into this same WebView. The method then
        // returns whatever the default client returns.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        binding.webView.loadUrl(AGREEMENT_URL);
        binding.back.setOnClickListener(view -> this.onBackPressed());
    }

}
