// Stand-in for ML Kit's on-device text recognizer: hands the image to Debian's tesseract.
package com.google.mlkit.vision.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;
import com.google.mlkit.vision.common.InputImage;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.text.RecognitionResult;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class TextRecognizer {
    /** Recognises on a worker thread; the task gets a RecognitionResult, or the IOException when the image can't be read. */
    public Task process(InputImage image) {
        TaskCompletionSource source = new TaskCompletionSource();
        new Thread(() -> {
            try {
                String text = readText(image.bytes);
                source.setResult(new RecognitionResult(new zzvf(text,
                        text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split("\n+")))));
            } catch (IOException e) {
                source.trySetException(e);
            }
        }).start();
        return source.task;
    }

    /** The Chinese and English text tesseract reads in an encoded image (PNG, JPEG ...), trimmed; "" when there is none. */
    public static String readText(byte[] image) throws IOException {
        // Needs the tesseract program with chi_sim and eng data on the PATH; ML Kit recognises
        // on-device without any outside program.
        Process process = new ProcessBuilder("tesseract", "stdin", "stdout", "-l", "chi_sim+eng", "--psm", "6")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(image);
        } catch (IOException e) {
            // tesseract stopped reading; its exit code tells
        }
        String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("tesseract could not read the image");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return text.trim();
    }
}
