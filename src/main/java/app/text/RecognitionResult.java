/*
 * Holds the text of a recognition result, either as given or from the proto's field a. The second
 * constructor maps field b with ListMapper before copying it.
 */
package app.text;

import device.ListMapper;

import collection.ItemList;

import mapping.MappingFunction;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;

public final class RecognitionResult {
  /** The copied lines are not kept; only the text is stored. */
  public RecognitionResult(String text, ItemList lines) {
    new ArrayList<>().addAll(lines);
    this.text = text;
  }

  public RecognitionResult(final zzvf proto) {
    this.text = proto.a;
    new ArrayList<>().addAll(ListMapper.map(proto.b, new MappingFunction(11)));
  }

  public final String text;
}
