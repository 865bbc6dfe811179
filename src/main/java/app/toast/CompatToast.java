/*
 * Toast subclass that keeps the TextView found inside its custom view, so setText updates both the
 * base toast's text and that view.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.toastapi.ToastApi;

public class CompatToast extends Toast implements ToastApi {

  public TextView textView;

  public CompatToast(Context context) {
    super(context);
  }

  @Override
  public final void setText(CharSequence s) {
    super.setText(s);
    // Nothing more to update without a text view.
    if (textView == null) {
      return;
    }
    textView.setText(s);
  }

  @Override
  public final void setView(View view) {
    super.setView(view);
    // Looked up again on every setView; a null view clears the reference.
    this.textView = view == null ? null : ToastApi.findTextView(view);
  }
}
