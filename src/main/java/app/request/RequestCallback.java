/*
 * A callback for the agreement record that nothing acts on: a failure only prints its stack trace,
 * and a reply is closed unread, which releases its connection.
 */
package app.request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The agreement record's reply (kind 16); nothing waits for it. */
public final class RequestCallback implements Callback {
    public final int kind;
    public final Object target;

    public RequestCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
