// Stand-in for XUI's BasePhotoFragment (one page of the photo preview): a page whose background dims while the
// photo is dragged (AdEventHandler.setPhotoAlpha). loadingView is the spinner, rootView the page's root view.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class BasePhotoFragment extends Fragment {
    public View loadingView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the spinner; XUI's page also holds the photo view.
        FrameLayout root = new FrameLayout(inflater.getContext());
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        rootView = root;
        return root;
    }
}
