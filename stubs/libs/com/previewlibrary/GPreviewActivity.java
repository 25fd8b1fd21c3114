// Stand-in for the image preview library (com.previewlibrary), which is not served here:
// only what this app calls, written from its callers. Its layout is
// src/main/res/layout/previewlibrary_fragment.xml.
package com.previewlibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvilio.st.R;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

/**
 * Shows the image at the current index through the loader registered with ZoomMediaLoader. The
 * image sits in a fragment, since the loader loads into a Fragment's lifecycle.
 */
public class GPreviewActivity extends FragmentActivity {

    static final String KEY_URLS = "preview_urls";
    static final String KEY_INDEX = "preview_index";
    static final String KEY_NUMBER = "preview_number";
    static final String KEY_SINGLE_FLING = "preview_single_fling";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getApplicationContext());
    }

    public static class ImageFragment extends Fragment {

        public ImageFragment() {
            super(R.layout.previewlibrary_fragment);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            Bundle args = requireArguments();
            ArrayList<String> urls = args.getStringArrayList(KEY_URLS);
            // Only the image at this index is loaded, and the other URLs serve only for the count,
            // so there is no swiping between images, unlike the library, which pages through them
            // all.
            int index = args.getInt(KEY_INDEX);
            ImageView imageView = view.findViewById(R.id.previewlibrary_image);
            TextView indicator = view.findViewById(R.id.previewlibrary_indicator);
            if (args.getBoolean(KEY_NUMBER)) {
                indicator.setText((index + 1) + "/" + urls.size());
            } else {
                // The Dot type hides the indicator here instead of drawing dots as the library
                // does.
                indicator.setVisibility(View.GONE);
            }
            if (args.getBoolean(KEY_SINGLE_FLING)) {
                imageView.setOnClickListener(v -> requireActivity().finish());
            }
            ZoomMediaLoader.getInstance().getLoader()
                    .displayImage(this, urls.get(index), imageView, new MySimpleTarget() {
                    });
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
