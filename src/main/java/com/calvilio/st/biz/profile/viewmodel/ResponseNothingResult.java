/*
 * Result with no payload, only the inherited code and description.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class ResponseNothingResult extends HttpResponseResult {
}
