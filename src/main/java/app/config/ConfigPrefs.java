package app.config;

import android.content.SharedPreferences;

import app.deviceid.IdProvider;
import app.select.TypedItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import device.DeviceIdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences ("isAgree", "UUID", "Nj_no", the history records). Instances play small
 * roles picked by kind: 6 is the device-id provider that supports nothing, 9 a placeholder target.
 */
public final class ConfigPrefs implements IdProvider {
    /**
     * Must be assigned before any static method here runs, because nothing in this class sets it.
     */
    public static SharedPreferences prefs;
    public final int kind;

    public ConfigPrefs(int kind) {
        this.kind = kind;
    }

    public static void saveItems(ArrayList<TypedItem> items) {
        // Replaces the whole stored list; apply writes to disk asynchronously.
        prefs.edit().putString("records", new Gson().toJson(items)).apply();
    }

    public static List<TypedItem> loadItems() {
        // With no saved records the default "[]" gives an empty list.
        List<TypedItem> items = new Gson().fromJson(prefs.getString("records", "[]"), new TypeToken<List<TypedItem>>() {}.getType());
        return items;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Answers at once on the caller's thread, even though isSupported is false.
     */
    @Override
    public void request(DeviceIdListener listener) {
        // No vendor id here: the listener falls back to the stored GUID.
        listener.ensureGuid();
    }
}
