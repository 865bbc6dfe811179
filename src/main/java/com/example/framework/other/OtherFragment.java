/*
 * Inflates fragment_other, moves its header below the status bar by the height WelcomeLogoActivity
 * recorded, shows that activity's appUuid, and opens the privacy and agreement URLs from
 * MyApplication in WebActivity.
 */
package com.example.framework.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.framework.R;
import com.example.framework.WebActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

/** The third tab: app name and uuid, and rows that open the privacy policy and the user agreement. */
public class OtherFragment extends Fragment {

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_other, container, false);
        View topBar = rootView.findViewById(R.id.view_header);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        // Setting the top margin to the status bar height keeps the header from sitting under it.
        // The cast needs the parent's layout params to support margins.
        params.topMargin = WelcomeLogoActivity.statusBarHeight;
        topBar.setLayoutParams(params);
        ((TextView) rootView.findViewById(R.id.text_uuid)).setText(WelcomeLogoActivity.appUuid);
        rootView.findViewById(R.id.row_privacy).setOnClickListener(v -> openPage(MyApplication.privacyPolicyUrl));
        rootView.findViewById(R.id.row_agreement).setOnClickListener(v -> openPage(MyApplication.userAgreementUrl));
        return rootView;
    }

    /** Opens a page of the app's server in WebActivity. */
    public void openPage(String url) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // The URL is passed under the key ScanResult, so WebActivity has to read that key.
        intent.putExtra("ScanResult", url);
        startActivity(intent);
    }
}
