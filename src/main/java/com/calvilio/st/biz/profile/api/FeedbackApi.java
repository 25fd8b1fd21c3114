/*
 * Sends user feedback: builds the feedback URL from the configured server base URL and posts the
 * FeedbackParam with HttpUtils, returning the Call so the caller can cancel it.
 */
package com.calvilio.st.biz.profile.api;

import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.st.biz.profile.param.FeedbackParam;

import okhttp3.Call;

public class FeedbackApi {
    /**
     * 用户反馈
     */
    public static Call userFeedback(FeedbackParam feedbackParam, HttpCallback callback) {
        String url = HttpConfig.getServerBaseUrl() + "/api/feedback";
        return HttpUtils.post(url, feedbackParam, callback, Object.class);
    }
}
