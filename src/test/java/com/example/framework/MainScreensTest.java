/*
 * Drives MainActivity and the screens it opens under Robolectric, reading results from shared
 * static state such as AppData's records and grade, MainActivity.mode, photoUri and currentDialog.
 * Tests seed history through AppData.add, which puts each record first, so the last one added is
 * the newest. Robolectric only records started activities, so each test pops the queued Intent
 * with started and opens the target itself with open. Fragment commits and other posted work run
 * only when the main looper idles, so page checks follow an idle call.
 */
package com.example.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework.history.HistoryFragment;
import com.example.framework.history.WrongActivity;
import com.example.framework.home.ChooseNjActivity;
import com.example.framework.home.HomeFragment;
import com.example.framework.home.result.AliResultActivity;
import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.other.OtherFragment;
import com.example.framework.ui.WelcomeLogoActivity;

import app.config.ConfigPrefs;
import app.sdk.SdkHolder;
import app.select.TypedItem;
import app.toast.CustomToast;
import common.AppData;
import localserver.LocalServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main shell, its tabs and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreensTest {
    /**
     * Selected and unselected tab colours, checked on both the label and the icon's centre pixel.
     */
    static final int PURPLE = 0xFF7B4DFF, GRAY = 0xFF9E9E9E;

    /**
     * Sets the static fields before each test, since the tests change MainActivity.mode and read
     * the uuid.
     */
    @Before
    public void noAds() {
        // the state the splash leaves behind in mode 2
        MyApplication.advertMode = 2;
        WelcomeLogoActivity.appUuid = "uuid-42";
        // An empty mode lets the tests see which button or list tap set it.
        MainActivity.mode = "";
    }

    /**
     * Stops the local server after each test, whether or not that test started it.
     */
    @After
    public void serverDown() {
        LocalServer.stop();
    }

    /**
     * Runs every task queued on the main looper, such as tab switches and fragment commits.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then runs what those
     * steps posted.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Fragment page(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes the next queued Intent, so calls must follow the order in which the
     * activity started them.
     */
    static Intent started(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list out and taps its first card. */
    static void tapFirst(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout make the RecyclerView bind its first card;
        // without them getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildAt(0).performClick());
    }

    /**
     * summary carries the subject that the home counts and wrong-question books group by.
     */
    static TypedItem record(int id, String type, String text, String subject) {
        TypedItem item = new TypedItem(id, type, "2024-05-0" + id, text);
        item.summary = subject;
        return item;
    }

    /**
     * The centre pixel check shows the icon itself is recoloured, not just the label.
     */
    static void assertTab(MainActivity a, int index, int color) {
        assertEquals(color, ((TextView) a.tabs[index].findViewById(R.id.text)).getCurrentTextColor());
        ImageView icon = a.tabs[index].findViewById(R.id.icon);
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertEquals(color, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void j4TabsBackAndPhotoSheet() {
        MainActivity a = open(MainActivity.class, null);
        assertEquals("uuid-42", text(a, R.id.MSTitle));
        assertTrue(page(a) instanceof HomeFragment);
        assertTab(a, 0, PURPLE);
        // The idle lets the posted fragment commit finish before page is read.
        a.tabs[1].performClick();
        idle();
        assertTrue(page(a) instanceof HistoryFragment);
        assertTab(a, 0, GRAY);
        assertTab(a, 1, PURPLE);
        a.tabs[2].performClick();
        idle();
        assertTrue(page(a) instanceof OtherFragment);
        assertTab(a, 2, PURPLE);
        assertEquals("uuid-42", text(a, R.id.text_uuid));

        // Back from the third tab only returns to the home page; the activity keeps running.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(page(a) instanceof HomeFragment);
        assertTab(a, 2, GRAY);
        assertFalse(a.isFinishing());

        int[] buttons = {R.id.iv_left_icon, R.id.iv_right_icon, R.id.btn_menu_item_one, R.id.btn_menu_item_two};
        String[] modes = {"拍照搜题", "作业批改", "拍照翻译", "文字提取"};
        // Each of the four buttons must set mode to its own label and show the shared sheet, which
        // tv_cancel hides again.
        for (int i = 0; i < 4; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(modes[i], MainActivity.mode);
            assertTrue(MainActivity.currentDialog.isShowing());
            MainActivity.currentDialog.findViewById(R.id.tv_cancel).performClick();
            assertFalse(MainActivity.currentDialog.isShowing());
        }

        a.findViewById(R.id.splash_closeLayout).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.bottom).getVisibility());
        // Back on the home tab finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void j5PhotoResultsRouteByMode() throws Exception {
        MainActivity a = open(MainActivity.class, null);
        // A real 64 by 48 JPEG, and next a file named .jpg whose bytes are text, to reach the
        // decode failure later.
        File photo = new File(a.getCacheDir(), "question.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File notImage = new File(a.getCacheDir(), "note.jpg");
        Files.write(notImage.toPath(), "not a picture".getBytes());

        // album: 拍照翻译 → sheet → pick (1002) → the copy goes to TranslationActivity
        a.findViewById(R.id.btn_menu_item_one).performClick();
        MainActivity.currentDialog.findViewById(R.id.tv_photo_album).performClick();
        // The album pick is started for result 1002 through a chooser; Robolectric returns
        // nothing, so the result is fed in by hand.
        assertEquals(1002, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        a.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        started(a, TranslationActivity.class);
        // photoUri now names a non-empty copy of the picked file.
        assertTrue(new File(MainActivity.photoUri.getPath()).length() > 0);

        // camera: 拍照搜题 → sheet → 拍照 asks for the permission (10088), then opens the camera (1001) on a
        // FileProvider address in the public DCIM folder; a device keeps that folder under the external root
        Path storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // A fake camera activity with an IMAGE_CAPTURE filter gives the capture Intent somewhere
        // to resolve.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Capture");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(camera, capture);
        a.findViewById(R.id.iv_left_icon).performClick();
        MainActivity.currentDialog.findViewById(R.id.tv_camera).performClick();
        // CAMERA is not granted yet, so the tap only asks for it under request code 10088.
        assertEquals(10088, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting and then delivering the result by hand lets the app go on to start the camera
        // for result 1001.
        a.onRequestPermissionsResult(10088, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1001, shadowOf(a).getNextStartedActivityForResult().requestCode);
        Uri output = shadowOf(a).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(a).clearNextStartedActivities(); // the permission request
        assertEquals("com.example.framework.fileprovider", output.getAuthority());
        // Writes photo bytes into the FileProvider address as a camera app would.
        try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(new File(ResultScreensTest.photo("计算 12 + 30").getPath()).toPath()));
        }
        // The camera result carries no data Intent; the app works from the file behind photoUri.
        a.onActivityResult(1001, Activity.RESULT_OK, null);
        // The photo becomes a base64 JPEG data URL in imageData.
        assertTrue(MainActivity.imageData.startsWith("data:image/jpeg;base64,"));
        LocalServer.start();
        ShadowChoreographer.setPaused(true);
        AliResultActivity answer = open(AliResultActivity.class, started(a, AliResultActivity.class));
        // The answer comes back from the local server asynchronously, so the test polls until
        // resultView has text.
        ResultScreensTest.waitFor("the solve reply", answer, () -> answer.resultView.length() > 0);
        assertTrue(answer.resultView.getText().toString().endsWith("答案：12 + 30 = 42"));
        // The same camera result is routed by mode: 文字提取 opens GetResultActivity instead.
        MainActivity.mode = "文字提取";
        a.onActivityResult(1001, Activity.RESULT_OK, null);
        started(a, GetResultActivity.class);

        MainActivity.mode = "作业批改";
        // With mode 作业批改, photoUri now points at the text file.
        MainActivity.photoUri = Uri.fromFile(notImage);
        a.onActivityResult(1001, Activity.RESULT_OK, null);
        idle();
        // A file that does not decode starts no screen and shows the error text in the custom
        // toast.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("图片信息错误，无法为您解答，请重新拍照或上传",
                ((CustomToast) SdkHolder.current).textView.getText().toString());
    }

    @Test
    public void j7HomeCountsAndWrongBookLists() {
        // Six records: ids 1, 3 and 5 are 拍照搜题 and 2, 4 and 6 are 作业批改; 数学 is on ids 1 and 3, and
        // the empty subject counts toward no book.
        String[] subjects = {"数学", "语文", "数学", "", "英语", "其他"};
        for (int i = 0; i < subjects.length; i++) {
            AppData.add(record(i + 1, i % 2 == 0 ? "拍照搜题" : "作业批改", "a" + (i + 1), subjects[i]));
        }
        MainActivity a = open(MainActivity.class, null);
        int[] counts = {R.id.text_chinese_count, R.id.text_math_count, R.id.text_english_count, R.id.text_other_count};
        int[] books = {R.id.btn_menu_item_five, R.id.btn_menu_item_six, R.id.btn_menu_item_seven, R.id.btn_menu_item_eight};
        String[] names = {"语文", "数学", "英语", "其他"};
        for (int b = 0; b < 4; b++) {
            // Only 数学 has two records; every other count is 1.
            assertEquals(b == 1 ? "2" : "1", text(a, counts[b]));
            a.findViewById(books[b]).performClick();
            WrongActivity w = open(WrongActivity.class, started(a, WrongActivity.class));
            assertEquals(names[b] + "错题", text(w, R.id.text_subject_label));
            assertEquals(b == 1 ? 2 : 1, w.adapter.getItemCount());
            // Each book lists only records of its own subject.
            for (Object item : w.adapter.items) {
                assertEquals(names[b], ((TypedItem) item).summary);
            }
            if (b == 1) {
                // Records are added at the front, so id 3 comes before id 1; tapping it opens
                // AliResultActivity with ChooseId 3 and sets mode to its type 拍照搜题.
                tapFirst(w.recyclerView);
                assertEquals(3, started(w, AliResultActivity.class).getIntExtra("ChooseId", 0));
                assertEquals("拍照搜题", MainActivity.mode);
            }
            w.findViewById(R.id.rl_back).performClick();
            assertTrue(w.isFinishing());
        }
    }

    @Test
    public void j10HistoryFiltersOpenAndSurviveRestart() {
        String[] types = {"拍照搜题", "作业批改", "拍照翻译", "文字提取"};
        for (int i = 0; i < 4; i++) {
            AppData.add(record(i + 1, types[i], "text" + (i + 1), ""));
        }
        // the newest record has a photo; each stream opened for its row is closed again
        AppData.records.get(0).subtitle = "content://photos/4";
        // Index 0 counts opens, index 1 counts closes.
        int[] photoStreams = new int[2];
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://photos/4"), () -> {
                    photoStreams[0]++;
                    return new ByteArrayInputStream(new byte[0]) {
                        @Override
                        public void close() {
                            photoStreams[1]++;
                        }
                    };
                });
        MainActivity a = open(MainActivity.class, null);
        a.tabs[1].performClick();
        idle();
        HistoryFragment f = (HistoryFragment) page(a);
        assertEquals(4, f.adapter.getItemCount());
        int[] filters = {R.id.btn_tab_second, R.id.btn_tab_third, R.id.btn_tab_fourth, R.id.btn_tab_fifth};
        // Filters second to fifth each keep just the one record of types[i].
        for (int i = 0; i < 4; i++) {
            a.findViewById(filters[i]).performClick();
            assertEquals(1, f.adapter.getItemCount());
            assertEquals(types[i], ((TypedItem) f.adapter.items.get(0)).type);
        }
        // The fifth filter is still on, so the only card is id 4, 文字提取, which opens
        // GetResultActivity with its text.
        tapFirst(f.recyclerView);
        assertEquals("text4", started(a, GetResultActivity.class).getStringExtra("result"));
        assertTrue(photoStreams[0] > 0);
        assertEquals(photoStreams[0], photoStreams[1]);
        a.findViewById(R.id.btn_tab_fourth).performClick();
        tapFirst(f.recyclerView);
        assertEquals("text3", started(a, TranslationActivity.class).getStringExtra("result"));
        // The third filter leaves id 2, 作业批改, which goes to AliResultActivity and sets mode to
        // that type.
        a.findViewById(R.id.btn_tab_third).performClick();
        tapFirst(f.recyclerView);
        assertEquals(2, started(a, AliResultActivity.class).getIntExtra("ChooseId", 0));
        assertEquals("作业批改", MainActivity.mode);
        a.findViewById(R.id.btn_tab_first).performClick();
        assertEquals(4, f.adapter.getItemCount());

        ChooseNjActivity c = open(ChooseNjActivity.class, null);
        // tv_grade_7 is the seventh label, index 6 in gradeNames, 初一, which is checked after the
        // restart.
        c.findViewById(R.id.tv_grade_7).performClick();

        // a restart: the lists are gone until a new MyApplication reads the same prefs
        AppData.records.clear();
        AppData.selectedGrade = 0;
        MyApplication restarted = new MyApplication();
        // The reflective attach gives the new Application its base context, so onCreate can read
        // the same stored prefs.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        assertEquals(4, AppData.records.size());
        // Order survives the reload: the newest record, id 4, is still first.
        assertEquals("文字提取", AppData.records.get(0).type);
        assertEquals(4, AppData.records.get(0).typeId);
        assertEquals("初一", AppData.gradeNames[AppData.selectedGrade]);
    }

    @Test
    public void j11GradeChoice() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity a = main.get();
        // The label starts at 未知, the last entry of gradeNames.
        assertEquals("未知", text(a, R.id.text_subject));
        a.findViewById(R.id.text_subject).performClick();
        ChooseNjActivity c = open(ChooseNjActivity.class, started(a, ChooseNjActivity.class));
        int selected = a.getColor(R.color.selection_dialog_answer_background_color);
        assertEquals(selected, ((TextView) c.findViewById(R.id.tv_grade_unknown)).getCurrentTextColor());
        // tv_grade_3 is 三年级, index 2, so 2 is what gets stored under Nj_no.
        c.findViewById(R.id.tv_grade_3).performClick();
        assertEquals(selected, ((TextView) c.findViewById(R.id.tv_grade_3)).getCurrentTextColor());
        // The old choice loses its highlight and turns white.
        assertEquals(0xFFFFFFFF, ((TextView) c.findViewById(R.id.tv_grade_unknown)).getCurrentTextColor());
        assertEquals(2, ConfigPrefs.prefs.getInt("Nj_no", -1));
        c.findViewById(R.id.rl_back).performClick();
        assertTrue(c.isFinishing());
        // The label only changes after MainActivity passes through pause and resume.
        main.pause().resume();
        idle();
        assertEquals("三年级", text(a, R.id.text_subject));
    }

    @Test
    public void j15WebPage() throws Exception {
        LocalServer.start();
        MainActivity a = open(MainActivity.class, null);
        a.tabs[2].performClick();
        idle();
        // The privacy row on the third tab opens WebActivity with the policy address in the
        // ScanResult extra.
        a.findViewById(R.id.row_privacy).performClick();
        Intent intent = started(a, WebActivity.class);
        WebActivity w = open(WebActivity.class, intent);
        assertEquals(MyApplication.privacyPolicyUrl, intent.getStringExtra("ScanResult"));
        // The policy address points at the local server started above.
        assertTrue(MyApplication.privacyPolicyUrl.startsWith("http://127.0.0.1"));
        assertEquals(MyApplication.privacyPolicyUrl, shadowOf(w.webView).getLastLoadedUrl());
        w.findViewById(R.id.layout).performClick();
        assertTrue(w.isFinishing());

        // An ftp address is refused before loading and reported by toast; a missing extra gives a
        // different toast.
        w = open(WebActivity.class, new Intent(a, WebActivity.class).putExtra("ScanResult", "ftp://127.0.0.1/x"));
        assertNull(shadowOf(w.webView).getLastLoadedUrl());
        assertEquals("无法打开该网址", ShadowToast.getTextOfLatestToast());
        open(WebActivity.class, new Intent(a, WebActivity.class));
        assertEquals("网址不能为空", ShadowToast.getTextOfLatestToast());
    }
}
