package recognition;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

/**
 * Base of the recognised text pieces (line, element, symbol); only the text is kept.
 */
public abstract class TextBase {
    public final String text;

    /**
     * Only text is stored; the box, constituents, language and matrix are dropped.
     */
    public TextBase(String text, Rect boundingBox, List constituents, String recognizedLanguage, Matrix matrix) {
        this.text = text;
    }
}
