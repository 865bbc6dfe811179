/*
 * Registers an ActivityLifecycleTracker, built with this object, on the application so activity
 * lifecycle events can be recorded, and builds name-and-time JSON records for events. Registration
 * happens only when the given context is itself an Application. Any other context leaves
 * application null, and no callbacks are registered.
 */
package app.tracking;

import android.app.Application;
import android.content.Context;

import app.toast.ActivityLifecycleTracker;

import com.bytedance.sdk.component.utils.k_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker {
    private static final String EVENT_KEY_NAME = "name";
    private static final String EVENT_KEY_TIME = "time";

    public final Context context;
    public Application application;

    public final ArrayList createdActivities = new ArrayList();
    public final ArrayList createdTimes = new ArrayList();
    public final ArrayList destroyedActivities = new ArrayList();
    public final ArrayList destroyedTimes = new ArrayList();

    public int activeCount = 0;
    public boolean inForeground = false;

    public String firstEventName;
    public long firstEventTime;
    public String secondEventName;
    public long secondEventTime;
    public String thirdEventName;
    public long thirdEventTime;
    public String fourthEventName;
    public long fourthEventTime;
    public String fifthEventName;
    public long fifthEventTime;

    public ActivityTracker(Context context) {
        // The lifecycle tracker is created before the fields below are set, and it is registered
        // only after the Application check.
        ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker(this);
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        Application application = this.application;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * For example, ("MainActivity", 1000) gives {"name":"MainActivity","time":1000}. A
     * JSONException from put is handed to k_2.zw, and the object is returned with whatever keys
     * were already added.
     */
    public static JSONObject buildEventJson(String eventName, long eventTime) {
        JSONObject json = new JSONObject();
        try {
            json.put(EVENT_KEY_NAME, eventName);
            json.put(EVENT_KEY_TIME, eventTime);
        } catch (JSONException e) {
            k_2.zw(e);
        }
        return json;
    }
}
