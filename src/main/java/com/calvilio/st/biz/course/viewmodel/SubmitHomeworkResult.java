/*
 * Adds nothing to HttpResponseResult; it carries only the code and description of a homework
 * submission.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class SubmitHomeworkResult extends HttpResponseResult {

}
