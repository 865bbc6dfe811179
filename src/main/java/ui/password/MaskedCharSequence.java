/*
 * Provides a CharSequence whose meaning depends on kind. Kind 0 wraps a CharSequence in data and
 * reports its length, but every character as '*'. Any other kind reads a char array in data
 * directly. data must be set to the matching type before use, or the casts throw
 * ClassCastException.
 */
package ui.password;

public final class MaskedCharSequence implements CharSequence {

    public final int kind;
    public Object data;

    public MaskedCharSequence(int kind) {
        this.kind = kind;
    }

    @Override
    public final char charAt(final int n) {

        switch (kind) {
            case 0:
                return '*';
            case 1:
                // An index outside the array throws ArrayIndexOutOfBoundsException.
                return ((char[]) data)[n];
        }

        return ((char[]) data)[n];
    }

    @Override
    public final int length() {
        switch (kind) {
            case 0:
                return ((CharSequence) data).length();
            case 1:
                return ((char[]) data).length;
        }
        return ((char[]) data).length;
    }

    @Override
    public final CharSequence subSequence(final int n, final int n2) {

        switch (kind) {
            case 0:
                // A slice stays masked: it wraps the same range of the text.
                MaskedCharSequence slice = new MaskedCharSequence(0);
                slice.data = ((CharSequence) data).subSequence(n, n2);
                return slice;
            case 1:
                // The count passed to String is n2 minus n. For example, n = 1 and n2 = 4 copy
                // three characters starting at index 1.
                return new String((char[]) data, n, n2 - n);
        }
        return new String((char[]) data, n, n2 - n);
    }
}
