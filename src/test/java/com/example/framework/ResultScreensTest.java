/*
 * Runs the photo-solve, text-extraction and translation screens end to end against LocalServer,
 * with photos rendered as JPEG files in the app cache. Each test sets the static inputs on
 * MainActivity, opens a screen through MainScreensTest.open, and then polls with waitFor. Polling
 * is needed because replies arrive on other threads, so the wait lasts until the expected view
 * state holds and the LoadingDialog is closed. Results are checked on the views, in
 * AppData.records, in ConfigPrefs items, and on the last toast read from SdkHolder.current.
 */
package com.example.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.Spinner;

import com.example.framework.home.result.AliResultActivity;
import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;
import com.example.framework.manage.MyApplication;

import app.config.ConfigPrefs;
import app.sdk.SdkHolder;
import app.select.TypedItem;
import app.startup.LoadingDialog;
import app.toast.CustomToast;
import common.AppData;
import localserver.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The result screens against the local server and tesseract, on photos drawn here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreensTest {
    @Before
    public void serverUp() {
        // Each screen runs in advert mode 2, the mode in which StartupTest shows the ad SDK is
        // never started.
        MyApplication.advertMode = 2;
        SdkHolder.current = null; // a toast of the last test's screens
        LocalServer.start();
        // frames only as the clock moves: the spinner's endless rotation would keep idle() busy
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void serverDown() {
        // test classes of the other graphics mode run in another sandbox with their own server on the same port
        LocalServer.stop();
    }

    /** A JPEG photo of the lines (blank for none) in app storage. */
    static Uri photo(String... lines) throws Exception {
        // The height grows with the line count, at 100 px plus 100 px per line: photo() with no
        // lines gives a blank 900x100 image, and two lines give 900x300.
        Bitmap bitmap = Bitmap.createBitmap(900, 100 + 100 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(56);
        for (int i = 0; i < lines.length; i++) {
            // Baselines fall at y = 110, 210, 310 and so on, 100 px apart to match the height
            // step.
            canvas.drawText(lines[i], 40, 110 + 100 * i, paint);
        }
        // The file sits in the app cache directory so the screens can read it through a file Uri,
        // and createTempFile gives each call a new name.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Fails with a NullPointerException if no message has been shown since serverUp cleared
     * SdkHolder.current.
     */
    static String toast() {
        return ((CustomToast) SdkHolder.current).textView.getText().toString();
    }

    /** Waits until done holds with the screen's spinner closed (a text change holds messages back until the next frame). */
    static void waitFor(String what, Context screen, BooleanSupplier done) {
        // Both parts are checked on each poll, so a view that fills before the spinner closes does
        // not end the wait early.
        Screens.waitUntil(what, () -> done.getAsBoolean() && !LoadingDialog.getInstance(screen).isShowing());
    }

    /** Home's count of 数学 records. */
    static String mathCount() {
        // Opens a fresh MainActivity and lets 100 ms of looper time pass so it can fill its counts
        // before the text is read.
        MainActivity main = MainScreensTest.open(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return MainScreensTest.text(main, R.id.text_math_count);
    }

    static AliResultActivity solve(String mode, Uri photo) throws Exception {
        // The solve screen reads its inputs from MainActivity statics: the mode, the file Uri, and
        // a base64 JPEG data URI built from the same file.
        MainActivity.mode = mode;
        MainActivity.photoUri = photo;
        MainActivity.imageData = "data:image/jpeg;base64,"
                + Base64.encodeToString(Files.readAllBytes(new File(photo.getPath()).toPath()), Base64.DEFAULT);
        AliResultActivity screen = MainScreensTest.open(AliResultActivity.class, null);
        waitFor("the solve reply", screen, () -> screen.resultView.length() > 0);
        return screen;
    }

    @Test
    public void j6PhotoSearchShowsAndSavesTheAnswer() throws Exception {
        // The photo asks for 12 + 30, so the reply must end with the full sum 12 + 30 = 42.
        AliResultActivity screen = solve("作业批改", photo("计算 12 + 30"));
        String answer = screen.resultView.getText().toString();
        assertTrue(answer, answer.endsWith("答案：12 + 30 = 42"));
        // The saved record keeps the mode as its type, the whole answer text in url, and the photo
        // Uri in subtitle.
        TypedItem record = AppData.records.get(0);
        assertEquals("作业批改", record.type);
        assertEquals(answer, record.url);
        assertEquals(MainActivity.photoUri.toString(), record.subtitle);
        assertEquals(0, screen.selectedIndex);

        // the server finds no question in a blank photo
        AliResultActivity blank = solve("拍照搜题", photo());
        assertEquals("题目解析异常，请重新拍照或上传完整的题目", blank.resultView.getText().toString());
        // There is still only one record, so a failed solve saves nothing.
        assertEquals(1, AppData.records.size());
    }

    @Test
    public void j7SaveButtonFilesTheRecordInTheChosenBook() {
        // The screen is opened on a stored record through ChooseId 7, and it shows the saved text
        // right away without waiting for a reply.
        AppData.add(new TypedItem(7, "拍照搜题", "2024-05-01", "答案：42"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliResultActivity.class).putExtra("ChooseId", 7);
        AliResultActivity screen = MainScreensTest.open(AliResultActivity.class, intent);
        assertEquals("答案：42", screen.resultView.getText().toString());
        assertEquals("0", mathCount());

        // Tapping the image opens the book picker. Choosing 数学 closes it, writes 数学 into the
        // summary of the first saved item, and raises home's count from 0 to 1.
        screen.imageView.performClick();
        assertTrue(screen.resultDialog.isShowing());
        screen.resultDialog.findViewById(R.id.btn_math).performClick();
        assertFalse(screen.resultDialog.isShowing());
        assertEquals("数学", ConfigPrefs.loadItems().get(0).summary);
        assertEquals("1", mathCount());

        // The second tap comes after two seconds of looper time and undoes the save: editing is
        // off, the summary is empty again, and the count is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.imageView.performClick();
        assertFalse(screen.editing);
        assertEquals("", ConfigPrefs.loadItems().get(0).summary);
        assertEquals("0", mathCount());

        // no parsed question, nothing to save
        AliResultActivity none = MainScreensTest.open(AliResultActivity.class, intent.putExtra("ChooseId", 99));
        none.imageView.performClick();
        assertEquals("题目解析异常，无法保存错题，请重新拍照或上传图片哦", toast());
    }

    @Test
    public void j8TextExtractionShowsSavesAndCopiesTheText() throws Exception {
        // One Chinese line and one Latin line must come back joined by a newline, in drawing
        // order, and be saved as a 文字提取 record.
        MainActivity.photoUri = photo("今天天气很好", "Hello World");
        GetResultActivity screen = MainScreensTest.open(GetResultActivity.class, null);
        waitFor("the text", screen, () -> screen.resultView.length() > 0);
        assertEquals("今天天气很好\nHello World", screen.resultView.getText().toString());
        TypedItem record = AppData.records.get(0);
        assertEquals("文字提取", record.type);
        assertEquals("今天天气很好\nHello World", record.url);

        // Copy puts the whole text on the clipboard as the first item of the primary clip and
        // confirms with a toast.
        screen.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天天气很好\nHello World", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());

        // a short single line reads whole
        MainActivity.photoUri = photo("我喜欢读书");
        GetResultActivity line = MainScreensTest.open(GetResultActivity.class, null);
        waitFor("the line", line, () -> line.resultView.length() > 0);
        assertEquals("我喜欢读书", line.resultView.getText().toString());

        // A blank photo ends with the 未识别到文字 message and adds no record, which leaves the two
        // records from the earlier reads.
        MainActivity.photoUri = photo();
        GetResultActivity blank = MainScreensTest.open(GetResultActivity.class, null);
        waitFor("no text", blank, () -> "未识别到文字".equals(toast()));
        assertEquals(2, AppData.records.size());
    }

    @Test
    public void j9TranslationUsesTheChosenLanguages() throws Exception {
        // With nothing recognised, the result view shows a notice and retry only asks for
        // recognition first.
        MainActivity.photoUri = photo();
        TranslationActivity blank = MainScreensTest.open(TranslationActivity.class, null);
        waitFor("no text", blank, () -> blank.resultView.length() > 0);
        assertEquals("未识别到可翻译的文字", blank.resultView.getText().toString());
        blank.retryView.performClick();
        assertEquals("请先识别文字", toast());

        MainActivity.photoUri = photo("Good morning");
        TranslationActivity screen = MainScreensTest.open(TranslationActivity.class, null);
        waitFor("the text", screen, () -> screen.sourceView.length() > 0);
        assertEquals("Good morning", screen.recognizedText);
        assertEquals("拍照翻译", AppData.records.get(0).type);
        Spinner source = screen.findViewById(R.id.sp_source);
        Spinner target = screen.findViewById(R.id.sp_target);
        // Index 1 is chosen for the source and index 2 for the target, without animation, and the
        // following idle lets posted callbacks run before retry reads the languages.
        source.setSelection(1, false);
        target.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.retryView.performClick();
        waitFor("the translation", screen, () -> screen.resultView.length() > 0);
        // The local server echoes the chosen codes, so these selections come back as en→ja
        // followed by the source text.
        assertEquals("[en→ja] Good morning", screen.resultView.getText().toString());
        assertEquals("翻译完成", toast());
        // After a success, the button text changes to 重新翻译.
        assertEquals("重新翻译", screen.retryView.getText().toString());

        // the server turns down a translation into the same language
        target.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.retryView.performClick();
        // The refusal reaches the user as a toast that starts with 翻译失败: followed by the error
        // text.
        waitFor("the error", screen, () -> toast().startsWith("翻译失败: "));

        // a new photo from the album: the last translation goes and the button reads 翻译 again
        screen.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(photo("Thank you")));
        assertEquals("", screen.resultView.getText().toString());
        assertEquals("翻译", screen.retryView.getText().toString());
        // Recognition then runs again on the new photo and replaces recognizedText.
        waitFor("the new text", screen, () -> screen.recognizedText.equals("Thank you"));
    }
}
