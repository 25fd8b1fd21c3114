/*
 * Creates a BasicDialog subclass from an empty Builder. The constructor passes 0, a
 * ViewEventHandler wrapping the builder, and false to BasicDialog. The handler keeps the builder
 * but does nothing when its view is initialised.
 */
package com.calvilio.st.biz.course.dialog;

import android.view.View;

import com.calvilio.android.comm.ui.dialog.BasicDialog;

public class VideoEndDialog extends BasicDialog {
    public VideoEndDialog(VideoEndDialog.Builder builder) {
        super(0, new ViewEventHandler(builder), false);
    }

    public static class Builder{

    }

    static class ViewEventHandler implements BasicDialog.ViewEventHandler{
        private final VideoEndDialog.Builder builder;

        public ViewEventHandler(VideoEndDialog.Builder builder) {
            this.builder = builder;
        }

        @Override
        public void initViewEventHandler(View view, BasicDialog dialog) {

        }
    }
}
