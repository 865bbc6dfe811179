/*
 * Opens the address passed in the "ScanResult" intent extra in a WebView with JavaScript, DOM
 * storage and database storage enabled, keeping navigation inside the app through WebPageClient.
 * Only http and https addresses are loaded; a null extra or any other scheme shows a toast
 * instead. Under a set of MyApplication flags it also starts an UploadTask on a new thread.
 */
package com.example.framework;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import handler.ClickListener;
import handler.WebPageClient;

import com.example.framework.manage.MyApplication;
import com.example.framework.ui.BaseActivity;

import common.ApiClient;

import app.crash.UploadTask;

public class WebActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public WebView webView;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_web);

        // 适配系统导航栏安全区域
        View layout = findViewById(R.id.MS);
        ViewCompat.setOnApplyWindowInsetsListener(layout, (view, winInset) -> {
            Insets insets = winInset.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(0, 0, 0, insets.bottom);
            return winInset;
        });
        findViewById(R.id.layout).setOnClickListener(new ClickListener(1, this));

        // The upload starts only when all five conditions hold, and on a new thread so onCreate is
        // not held up.
        if (ApiClient.shared != null && !ApiClient.shared.hasNoClient() &&
                MyApplication.adsInitialized && MyApplication.debugMode && !MyApplication.networkReady)
            new Thread(new UploadTask(1)).start();

        // 初始化 WebView
        webView = findViewById(R.id.webview);
        messageView = findViewById(R.id.text_message);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Remote debugging only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // 确保在应用内部打开链接
        webView.setWebViewClient(new WebPageClient(this));

        // 加载网页
        String url = getIntent().getStringExtra("ScanResult");

        // 确保URL不为空
        if (url != null) {
            // 将大写的协议头转换为小写
            if (url.startsWith("HTTP://") || url.startsWith("HTTPS://")) {
                url = url.replace("HTTP://", "http://").replace("HTTPS://", "https://");
            }

            // A string without a scheme gives null here, which matches neither comparison and
            // shows the toast.
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                webView.loadUrl(url);
            } else {
                Toast.makeText(this, "无法打开该网址", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "网址不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
