/*
 * Replaces displayed text with a kind-0 MaskedCharSequence, so each character shows as an
 * asterisk.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskingTransformation extends PasswordTransformationMethod {
    public static MaskingTransformation instance;
    
    @Override
    public final CharSequence getTransformation(final CharSequence charSequence, final View view) {
    
		// A new wrapper is built on every call. It reads the given text on each call, so its
		// length follows that text.
		MaskedCharSequence maskedseq  = new MaskedCharSequence(0);
		maskedseq.data = charSequence;
        return maskedseq;
    }

}
