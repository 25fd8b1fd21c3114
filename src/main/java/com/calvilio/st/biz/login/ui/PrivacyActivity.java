/*
 * Shows the privacy page in a WebView with a back button. onCreate inflates the view binding, sets
 * it as content and colours the status bar, then calls initViewEventHandler, which reads the
 * binding to set up the WebView and the back button.
 */
package com.calvilio.st.biz.login.ui;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.login.R;
import com.calvilio.st.biz.login.databinding.BizLoginActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity {

    private final String AGREEMENT_URL = "https://app.example/privacy.htm";
    private BizLoginActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizLoginActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_login_white));
        initViewEventHandler();
    }

    /**
     * Clears the WebView cache, disk files included, before loading, so the page is fetched
     * afresh. Links followed from the page load in this same WebView, and the back button runs the
     * normal back handling.
     */
    void initViewEventHandler() {
        binding.webView.clearCache(true);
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
