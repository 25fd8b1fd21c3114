package com.calvilio.android.comm.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base fragment.
 */
public class BaseFragment extends Fragment {
}
