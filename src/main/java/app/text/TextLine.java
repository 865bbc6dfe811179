/*
 * A recognized line of text with no behavior of its own. Every argument goes unchanged to the
 * TextBase constructor.
 */
package app.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

import recognition.TextBase;

public final class TextLine extends TextBase {
  public TextLine(
      String text,
      Rect boundingBox,
      List constituentSymbols,
      String recognizedLanguage,
      Matrix matrix) {
    super(text, boundingBox, constituentSymbols, recognizedLanguage, matrix);
  }
}
