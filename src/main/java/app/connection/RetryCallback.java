/*
 * Answers the startup switch check and also serves as a device-id provider with no support. A
 * failed call or a non-2xx reply posts an error dialog on the activity's main handler. A 2xx reply
 * chains the dual-point check through ApiClient, carrying this callback inside a FragmentHolder so
 * later dialogs can reach the activity again.
 */
package app.connection;

import android.content.Context;

import ads.AdEventHandler;
import app.deviceid.IdProvider;
import app.dispatch.FragmentHolder;
import app.startup.NetworkErrorDialogTask;
import app.startup.SwitchErrorDialogTask;

import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

import common.ApiClient;

import device.DeviceIdListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 7: the switch check's reply; a 2xx reply goes on to the dual-point check with the same body.
 * The one-argument form is the Xiaomi device-id provider, which is not available here.
 */
public final class RetryCallback implements Callback, IdProvider {
    public final int kind;
    /**
     * The switch-check form stores the WelcomeLogoActivity that onFailure and onResponse cast it
     * back to; the Context form stores a plain context here.
     */
    public final Object activity;
    public final Object imei;
    public final Object oaid;

    public RetryCallback(int kind, WelcomeLogoActivity activity, String imei, String oaid) {
        this.kind = kind;
        this.activity = activity;
        this.imei = imei;
        this.oaid = oaid;
    }

    public RetryCallback(Context context) {
        this.kind = 0;
        this.activity = context;
        this.imei = null;
        this.oaid = null;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        ((WelcomeLogoActivity) activity).mainHandler.post(new NetworkErrorDialogTask(this));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // isSuccessful only reads the status code, so closing the body first loses nothing the
        // check needs.
        response.close();
        if (response.isSuccessful()) {
            // Resends the original request's body to the dual-point URL; the kind and this
            // callback travel on through AdEventHandler and FragmentHolder.
            ApiClient.shared.post(call.request().body(), MyApplication.dualCheckUrl, new AdEventHandler(kind, new FragmentHolder(kind, this)));
        } else {
            ((WelcomeLogoActivity) activity).mainHandler.post(new SwitchErrorDialogTask(this));
        }
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
