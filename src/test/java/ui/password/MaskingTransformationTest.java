package ui.password;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A field with the masking transformation shows every typed character as '*' at once, slices included, while its text stays as typed. */
@RunWith(RobolectricTestRunner.class)
public class MaskingTransformationTest {

    private static String shown(EditText field) {
        // StringBuilder copies the transformed text one character at a time, so it does not rely
        // on the result's toString.
        return new StringBuilder(field.getTransformationMethod().getTransformation(field.getText(), field)).toString();
    }

    @Test
    public void masksWhatIsTyped() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setTransformationMethod(new MaskingTransformation());

        // Editing the Editable directly stands for typing; the transformation must follow each
        // change.
        field.getText().append("pa5s");
        assertEquals("****", shown(field));
        field.getText().append('!');
        assertEquals("*****", shown(field));
        // Only the display is masked; the field's text keeps what was typed.
        assertEquals("pa5s!", field.getText().toString());
        // A slice (selection, copy, layout) stays masked too.
        CharSequence masked = field.getTransformationMethod().getTransformation(field.getText(), field);
        // Characters 1 to 3 give a two-character slice, and both must come out as '*'.
        assertEquals("**", new StringBuilder(masked.subSequence(1, 3)).toString());
    }
}
