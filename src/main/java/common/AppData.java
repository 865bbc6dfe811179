package common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.config.ConfigPrefs;
import app.select.TypedItem;

import java.util.ArrayList;

/** Shared state: history records (newest first), the chosen grade and the camera permission check. */
public final class AppData {
    /**
     * Index 0 is always the newest record.
     */
    public static final ArrayList<TypedItem> records = new ArrayList<>();
    /** The grade labels ChooseNjActivity shows, in its order. */
    public static final String[] gradeNames = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三", "大一", "大二", "大三", "大四", "研究生", "未知"};
    /**
     * Defaults to the last entry, "未知" (index 17).
     */
    public static int selectedGrade = gradeNames.length - 1;
    public static final PermissionHelper permissionHelper = new PermissionHelper();

    public static void add(TypedItem item) {
        // Inserting at 0 keeps the list newest first. The whole list is saved again on every add.
        records.add(0, item);
        ConfigPrefs.saveItems(records);
    }

    /** Reads the saved records and grade back; called at app start. */
    public static void load() {
        records.clear();
        records.addAll(ConfigPrefs.loadItems());
        // "Nj_no" is the prefs key that ChooseNjActivity writes. The default is the "未知" index.
        selectedGrade = ConfigPrefs.prefs.getInt("Nj_no", gradeNames.length - 1);
    }

    /** True when the camera may be used; otherwise asks for it (request 10088) and returns false. */
    public static boolean checkCameraPermission(Activity activity, Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The result arrives asynchronously, so this call reports false even if the user then
        // grants the permission.
        permissionHelper.request(activity);
        return false;
    }

    /** Keeps one camera permission request open at a time. */
    public static final class PermissionHelper {
        /**
         * Stays true until onResult runs. While it is true, later requests are ignored.
         */
        public boolean pending;

        public void request(Activity activity) {
            if (!pending) {
                pending = true;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 10088);
            }
        }

        public void onResult() {
            pending = false;
        }
    }
}
