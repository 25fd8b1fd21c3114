/*
 * Inflates the placeholder layout for the other-orders tab through view binding and returns its
 * root; it loads no data and sets no listeners.
 */
package com.calvilio.st.biz.order.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.st.biz.order.databinding.BizOrderOtherOrderFragmentBinding;

public class OtherOrderFragment extends BaseFragment {

    private BizOrderOtherOrderFragmentBinding binding;

    private final String TAG = "OtherOrderFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater and does not attach the view to the container; the
        // fragment framework adds the returned root.
        binding = BizOrderOtherOrderFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
