package app.util;

/** Stand-in for npth's crash uploader: the crash service can't be reached here, so nothing is sent. */
public final class CrashUploader {
    public static boolean upload(String url, String json, boolean encrypt) {
        return false;
    }
}
