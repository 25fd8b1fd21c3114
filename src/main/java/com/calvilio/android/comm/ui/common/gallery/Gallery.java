package com.calvilio.android.comm.ui.common.gallery;

import androidx.fragment.app.FragmentManager;

/**
 * Image gallery bound to a fragment manager. Built by the comment screen; nothing shows it yet.
 */
public class Gallery {

    private final FragmentManager fragmentManager;

    private Gallery(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
    }

    public static class Builder {

        private FragmentManager fragmentManager;

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Gallery build() {
            return new Gallery(this);
        }
    }
}
