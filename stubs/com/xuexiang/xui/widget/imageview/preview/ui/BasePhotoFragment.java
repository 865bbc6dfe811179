// Stand-in for XUI's BasePhotoFragment (one page of the photo preview): a page whose background dims while the
// photo is dragged (AdEventHandler.setPhotoAlpha). d is the loading spinner, b_3 the page's root view.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class BasePhotoFragment extends Fragment {
    public View d;
    public View b_3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        d = new ProgressBar(inflater.getContext());
        root.addView(d, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        b_3 = root;
        return root;
    }
}
