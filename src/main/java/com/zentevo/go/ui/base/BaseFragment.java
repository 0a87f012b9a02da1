package com.zentevo.go.ui.base;

import android.support.v4.app.Fragment;

/**
 * The app's fragments; each names its tab title.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getFragmentTitle();
}
