package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ads.task.DispatchRunnable;

import app.network.NetworkMonitor;
import app.result.listeners.ImageRecognizeTask;
import app.result.listeners.ParseErrorTextRunnable;
import app.sdk.SdkHolder;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

import com.example.framework.home.result.AliResultActivity;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * kind picks the role and what target is: 10 a task listener (AdEventHandler), 11 npth's network
 * monitor, 12 the subject dialog's 语文 button (AliResultActivity), 13 the solve reply
 * (ImageRecognizeTask).
 */
public final class ActivityCallback implements Callback, View.OnClickListener, OnCompleteListener {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** After FragmentHolder's network check: the monitor's pending work. */
    public static ActivityCallback createWithHandler(NetworkMonitor monitor) {
        return new ActivityCallback(11, monitor);
    }

    public final void dispatchPending() {
        // The monitor stand-in keeps no pending work.
    }

    /**
     * This assumes kind 12 with an AliResultActivity target; any other target type throws
     * ClassCastException here.
     */
    @Override
    public final void onClick(View view) {
        ((AliResultActivity) target).fileUnder("语文");
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 10: added by TaskCompletionSource(AdBridgeAdapter), which nothing makes.
    }

    /**
     * Reply {"status":200,"msg":..,"data":{"answer":..}}: the answer is shown and saved; another
     * status or no answer (mode 0) or a body that isn't JSON (mode 1) shows the parse error.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // OkHttp runs this callback off the main thread, so results are posted to the main looper.
        // Message 0 still reaches the activity's handler on every path, after the post.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // string() reads the whole body and closes it. A missing or non-JSON body lands in the
            // catch below.
            JSONObject reply = new JSONObject(response.body().string());
            JSONObject data = reply.optJSONObject("data");
            // A missing status reads as 0 and so takes the error branch.
            if (reply.optInt("status") == 200 && data != null && data.has("answer")) {
                main.post(new DispatchRunnable(7, this, data.getString("answer")));
            } else {
                main.post(new ParseErrorTextRunnable(this, 0));
            }
        } catch (Exception e) {
            main.post(new ParseErrorTextRunnable(this, 1));
        }
        ((ImageRecognizeTask) target).activity.handler.obtainMessage(0).sendToTarget();
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // This may be called from this background thread, because showMessage reposts itself to
        // the main thread.
        SdkHolder.showMessage("网络异常，请检查网络后再试");
        ((ImageRecognizeTask) target).activity.handler.obtainMessage(0).sendToTarget();
    }
}
