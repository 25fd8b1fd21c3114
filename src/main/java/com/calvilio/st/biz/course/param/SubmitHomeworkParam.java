/*
 * Holds a homework submission built through its Builder. Each setter stores one value and returns
 * the builder for chaining. build copies the three references into final fields, so the image list
 * is shared with the builder, not copied.
 */
package com.calvilio.st.biz.course.param;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitHomeworkParam {

    private SubmitHomeworkParam(SubmitHomeworkParam.Builder builder) {
        lessonId = builder.lessonId;
        words = builder.words;
        imagesArrayList = builder.imagesArrayList;
    }

    private final String lessonId;

    private final String words;

    /**
     * Gson writes this list under the JSON key images; the other two fields keep their own names.
     */
    @SerializedName("images")
    private final ArrayList<String> imagesArrayList;

    public static class Builder {
        private String lessonId;
        private String words;
        private ArrayList<String> imagesArrayList;

        public SubmitHomeworkParam.Builder setLessonId(final String val) {
            lessonId = val;
            return this;
        }

        public SubmitHomeworkParam.Builder setWords(final String val) {
            words = val;
            return this;
        }

        public SubmitHomeworkParam.Builder setImagesArrayList(final ArrayList<String> val) {
            imagesArrayList = val;
            return this;
        }

        public SubmitHomeworkParam build() {
            return new SubmitHomeworkParam(this);
        }

    }
}
