/*
 * Mirrors page loading into WebActivity's messageView: starting a page hides any earlier error,
 * and a failed load of the page itself shows the error description.
 */
package handler;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.framework.WebActivity;

/** Keeps navigation inside the WebView and shows a page's load error in text_message. */
public final class WebPageClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of sub-resources such as images or scripts are ignored, so they never hide a page
        // that did load.
        if (request.isForMainFrame()) {
            activity.messageView.setText(error.getDescription());
            activity.messageView.setVisibility(View.VISIBLE);
        }
    }
}
