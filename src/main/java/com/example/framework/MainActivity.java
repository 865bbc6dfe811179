/*
 * Main screen that takes a photo or a gallery image and sends it to a result screen chosen by the
 * static mode string. launchCamera checks the camera permission, creates an empty file under
 * DCIM/Camera, stores its FileProvider Uri in photoUri and starts the camera with request 1001.
 * onActivityResult takes that Uri, or for request 1002 copies the picked image into app storage.
 * For text extraction and translation it opens the result screen directly; otherwise it
 * downsamples the image, encodes it as a JPEG data URI into imageData and opens AliResultActivity.
 * Tab selection posts a TabSwitchTask, recolours the tabs and may load a banner depending on
 * MyApplication.advertMode.
 */
package com.example.framework;

import app.sdk.SdkHolder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import handler.BackPressCallback;
import handler.ClickListener;

import com.example.framework.home.result.AliResultActivity;
import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.BaseActivity;
import com.example.framework.ui.WelcomeLogoActivity;

import handler.TabSwitchTask;

import common.AdBannerHelper;
import common.AppData;

import app.startup.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 主页面。
 * 包含搜题、拍照搜题等核心功能入口。
 * 通过拍照/相册选图，将图片传给 AliResultActivity 进行识别。
 */
public class MainActivity extends BaseActivity {


    // ---- 图片传递（静态变量） ----

    /** 相机拍照返回的图片Uri */
    public static Uri photoUri;

    /** 拍摄/选取的照片 Base64 数据 */
    public static String imageData = "";

    // ---- 界面 ----

    /** 页面标题（显示设备 UUID） */
    public TextView titleView;

    /** 底部三个 Tab 的布局 */
    public LinearLayout[] tabs;

    /** 当前选中的 Tab 索引 */
    public int currentTab = -1;

    /**
     * Read but never assigned in this class; it picks both the error wording and the result screen
     * in onActivityResult, and any value other than the text-extraction or translation modes takes
     * the Base64 path.
     */
    public static String mode = "";

    /**
     * Static, so it is not tied to one instance; onDestroy dismisses whatever dialog it holds.
     */
    public static LoadingDialog currentDialog;

    /**
     * The translation wording is the fallback, so an empty mode or any mode not tested here gets
     * it.
     */
    public static void showRecognitionError(){
        String info = "图片信息错误，无法为您翻译，请重新拍照或上传";
        if (mode.equals("文字提取"))
            info = "图片信息错误，无法识别文字，请重新拍照或上传";
        else if ((mode.equals("拍照搜题") || mode.equals("作业批改")))
            info = "图片信息错误，无法为您解答，请重新拍照或上传";
        SdkHolder.showMessage(info);
    }

    /**
     * The copy is named from the current second, so two copies made in the same second share a
     * name and the second overwrites the first.
     */
    public static Uri copyUriToFile(BaseActivity act, Uri uri) {
        try {
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "COPY_" + timestamp + ".jpg";

            File storageDir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File copyFile = new File(storageDir, imageFileName);

            // Both streams are closed on success and on failure.
            try (InputStream in = act.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copyFile)) {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

            return Uri.fromFile(copyFile);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure (unopenable Uri, write error) returns null, which onActivityResult turns
            // into the recognition error message.
            return null;
        }
    }

    // ---- 生命周期 ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置全屏显示
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        // 获取并显示设备 UUID
        titleView = findViewById(R.id.MSTitle);
        // The title shows the UUID already held statically by WelcomeLogoActivity.
        titleView.setText(WelcomeLogoActivity.appUuid);

        // 适配系统导航栏安全区域
        View layout = findViewById(R.id.MS);
        ViewCompat.setOnApplyWindowInsetsListener(layout, (view, winInset) -> {
            Insets insets = winInset.getInsets(WindowInsetsCompat.Type.navigationBars());
            // Only the bottom is padded, by the navigation bar height; the other sides are reset
            // to zero.
            view.setPadding(0, 0, 0, insets.bottom);
            return winInset;
        });

        // 广告加载
        // Posted rather than run directly so the tab switch happens after onCreate finishes and
        // the layout exists.
        new Handler(Looper.getMainLooper()).post(new TabSwitchTask(this, 0));
        // The banner is loaded here only when the ad mode is 1; selectTab loads it when
        // the code is 0, so the two paths do not overlap.
        if (MyApplication.advertMode == 1)
            AdBannerHelper.loadBanner(this);

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        findViewById(R.id.splash_closeLayout).setOnClickListener(new ClickListener(0, this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is static, so it is dismissed here, when this activity is destroyed.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    // ---- 相机拍照 ----

    // 添加权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10088 is handled; a grant retries launchCamera, and
        // permissionHelper.onResult runs whether the permission was granted or denied.
        if (requestCode == 10088) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(this, "需要相机权限才能使用拍照功能", Toast.LENGTH_SHORT).show();
            }
            AppData.permissionHelper.onResult();
        }
    }

    /**
     * 启动相机应用拍照。
     * 检查相机权限，创建图片文件，通过 FileProvider 获取 Uri，启动拍照意图。
     */
    public void launchCamera() {
        // 检查方法调用相关权限是否满足
        if (!AppData.checkCameraPermission(this, this)) return;

        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to take pictures the method returns without any message.
        if (it.resolveActivity(getPackageManager()) != null) {
            // 生成带时间戳的文件名
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String filename = "JPEG_" + timeStamp + ".jpg";
            // 保存到公共相册目录，系统可见
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
            // The result of mkdirs is not checked; if the directory still does not exist,
            // createNewFile throws and photoURI stays null.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File photoFile = new File(dir, filename);

            // 通过 FileProvider 获取安全的 Uri
            Uri photoURI = null;
            try {
                // createNewFile returns false if a file with this timestamped name already exists,
                // so no Uri is made and the camera is not started.
                if (photoFile.createNewFile()) {
                    // 只有文件创建成功时才获取Uri
                    photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 保存 Uri 供 onActivityResult 使用
            photoUri = photoURI;

            // 启动相机应用
            if (photoUri != null) {
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(it, 1001);
                // Counted up before leaving for the camera; onActivityResult counts down once per
                // result to cancel it.
                MyApplication.startedCount++;
            }
        }
    }

    // ---- 图片选择结果处理 ----

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every result, whatever its request or result code, before anything else is
        // checked.
        MyApplication.startedCount--; // 去除选择器的影响
        // A cancelled or failed pick ends here with no message.
        if (resultCode == RESULT_OK) {

            Uri uri = null;

            // 根据请求码确定图片Uri
            if (requestCode == 1001) {
                // The camera wrote into the file behind the Uri saved by launchCamera, since the
                // intent carries no image.
                uri = photoUri;
            }
            else if (requestCode == 1002 && data != null) {
                uri = data.getData();
                // The picked image is copied into app storage and the copy's file Uri replaces
                // photoUri; a failed copy gives null and the error message.
                uri = copyUriToFile(this, uri);
                photoUri = uri;
            }

            // 加载图片并传递给结果页面
            if (uri != null) {
                try {
                    Intent it;
                    // For text extraction and translation only photoUri carries the image; nothing
                    // is decoded here.
                    if (mode.equals("文字提取")) {
                        it = new Intent(this, GetResultActivity.class);
                    }
                    else if (mode.equals("拍照翻译")) {
                        it = new Intent(this, TranslationActivity.class);
                    }
                    else {
                        Bitmap original = decodeSampledBitmap(uri);
                        if (original != null) {
                            // 转换为Base64字符串
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            // Fixed to "jpeg", so only the JPEG branch below is ever taken.
                            String imgType = "jpeg";
                            Bitmap.CompressFormat cmpFmt = Bitmap.CompressFormat.JPEG;
                            if (imgType.equals("jpg") || imgType.equals("jpeg"))
                                cmpFmt = Bitmap.CompressFormat.JPEG;
                            else if (imgType.equals("png"))
                                cmpFmt = Bitmap.CompressFormat.PNG;
                            else if (imgType.equals("webp"))
                                cmpFmt = Bitmap.CompressFormat.WEBP;
                            else
                                imgType = "jpeg";
                            // JPEG at quality 90 into memory; the bytes then become the Base64
                            // body.
                            original.compress(cmpFmt, 90, outputStream);
                            byte[] base64ByteArray = outputStream.toByteArray();
                            // Gives a string such as "data:image/jpeg;base64,..."; Base64.DEFAULT
                            // also inserts line breaks into the encoded text.
                            imageData = "data:image/" + imgType + ";base64," + Base64.encodeToString(base64ByteArray, Base64.DEFAULT);
                            it = new Intent(this, AliResultActivity.class);
                            // Recycled once encoded, since only imageData is passed on.
                            original.recycle();
                        }
                        else {
                            showRecognitionError();
                            return;
                        }
                    }
                        startActivity(it);
                } catch (Exception e) {
                    // Any exception in decoding, encoding or starting the activity shows the same
                    // error message.
                    e.printStackTrace();
                    showRecognitionError();
                    return;
                }
            }
            else
                showRecognitionError();
        }
    }

    /**
     * 按 1024x1024 的上限计算采样率并解码图片。
     * 先只读取图片尺寸，再重新打开输入流解码实际图片。
     */
    public Bitmap decodeSampledBitmap(Uri uri) throws IOException {
        // The first pass reads only the image size, so no pixels are loaded.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        final int REQ_WIDTH = 1024;
        final int REQ_HEIGHT = 1024;
        // Example: 4000x3000 gives ceil(3000/1024)=3 and ceil(4000/1024)=4, so inSampleSize is 4
        // and the result is about 1000x750; images no larger than 1024 on both sides keep 1.
        if (height > REQ_HEIGHT || width > REQ_WIDTH) {
            int heightRatio = (int) Math.ceil((double) height / REQ_HEIGHT);
            int widthRatio = (int) Math.ceil((double) width / REQ_WIDTH);
            inSampleSize = Math.max(heightRatio, widthRatio);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        // 重新打开输入流并解码实际图片
        InputStream input = getContentResolver().openInputStream(uri);
        // A second stream is needed because the first one was consumed and closed; decodeStream
        // returns null for data it cannot decode, which the caller reports.
        Bitmap original = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return original;
    }

    /**
     * 选择底部 Tab。
     */
    public void selectTab(int index, boolean skipBanner) {
        // Selecting the tab already shown does nothing, so no task is posted and no banner is
        // loaded.
        if (currentTab == index) return;
        switch (index) {
            case 0: {
                // 在主线程中执行 Tab 切换任务
                new Handler(Looper.getMainLooper()).post(new TabSwitchTask(this, 1));
                // On the first selection currentTab is -1, so updateTabState returns without
                // touching a tab.
                updateTabState(currentTab, false);
                currentTab = index;
                updateTabState(index, true);
                // Only tab 0 skips the banner when skipBanner is true.
                if ((MyApplication.advertMode == 0 && !skipBanner)) {
                    AdBannerHelper.loadBanner(this);
                }
            } break;
            case 1: {
                new Handler(Looper.getMainLooper()).post(new TabSwitchTask(this, 2));
                updateTabState(currentTab, false);
                currentTab = index;
                updateTabState(index, true);
                if ((MyApplication.advertMode == 0)) {
                    AdBannerHelper.loadBanner(this);
                }
            } break;
            case 2: {
                new Handler(Looper.getMainLooper()).post(new TabSwitchTask(this, 3));
                updateTabState(currentTab, false);
                currentTab = index;
                updateTabState(index, true);
                if ((MyApplication.advertMode == 0)) {
                    AdBannerHelper.loadBanner(this);
                }
            } break;
        }
    }

    /**
     * 更新 Tab 选中状态的图标和文字颜色。
     */
    public void updateTabState(int index, boolean selected) {
        // Negative indexes are ignored, which covers the initial -1.
        if (index < 0) return;
        int color = selected ? getResources().getColor(R.color.theme_purple) : getResources().getColor(R.color.theme_gray);
        // tabs is not assigned in this class and must hold a layout for the index before this is
        // called.
        LinearLayout tab = tabs[index];
        ImageView icon = tab.findViewById(R.id.icon);
        TextView text = tab.findViewById(R.id.text);
        text.setTextColor(color);

        if (index == 0) {
            icon.setImageResource(selected ? R.drawable.image_main_selected : R.drawable.image_main);
        }

        else if (index == 1) {
            icon.setImageResource(selected ? R.drawable.image_personal_center_selected : R.drawable.image_personal_center);
        }

        else if (index == 2) {
            icon.setImageResource(selected ? R.drawable.image_other_selected : R.drawable.image_other);
        }

    }
}
