/*
 * Drives the calculator, ruler and protractor activities under Robolectric by clicking views by
 * id, dispatching synthetic touch events and reading back TextView text, view rotation or public
 * fields of the activity. Each test first calls open, which builds and sets up its activity and
 * then drains the main looper. Draining first means work posted during setup has run before any
 * assertion reads view state.
 */
package com.example.framework.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The protractor, ruler and calculator screens, driven through their own views and listeners. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Idling the main looper runs whatever the activity posted while being set up, so the
        // tests see its settled views and fields.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            // performClick returns false when no click listener is attached, so this assertion
            // fails on an id whose view has no listener wired.
            assertTrue(activity.findViewById(id).performClick());
        }
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Only x varies between calls: y is fixed at 10 and meta state at 0, so every drag in
        // these tests is purely horizontal.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10f, 0);
        view.dispatchTouchEvent(event);
        // The event has been dispatched by now, so it is returned to the MotionEvent pool.
        event.recycle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorComputesChainsDivisionByZeroAndClears() {
        JsqActivity calc = open(JsqActivity.class);
        // 7 + 5 = puts 12 in the result view; the expression view is checked separately below.
        tap(calc, R.id.tv_7, R.id.btn_add, R.id.tv_5, R.id.btn_equal);
        assertEquals("12", text(calc, R.id.tv_calc_result));

        // a digit after a result starts afresh; the chain evaluates left to right: (2 + 3) × 4
        tap(calc, R.id.tv_2, R.id.btn_add, R.id.tv_3, R.id.btn_multiply);
        // Pressing × after 2 + 3 collapses the expression to the running value 5 followed by the
        // pending operator.
        assertEquals("5×", text(calc, R.id.tv_calc_expression));
        tap(calc, R.id.tv_4, R.id.btn_equal);
        assertEquals("20", text(calc, R.id.tv_calc_result));

        tap(calc, R.id.tv_5, R.id.btn_divide, R.id.tv_0, R.id.btn_equal);
        // Dividing by zero shows the error text in the expression view instead of a number.
        assertEquals("错误", text(calc, R.id.tv_calc_expression));

        // a point right after an operator starts the operand "0."
        tap(calc, R.id.tv_3, R.id.btn_add, R.id.tv_dot);
        assertEquals("3+0.", text(calc, R.id.tv_calc_expression));
        tap(calc, R.id.btn_equal);
        // The operand "0." counts as 0, so 3 + 0. = gives 3.
        assertEquals("3", text(calc, R.id.tv_calc_result));

        // The digits after the previous result start a new entry, and backspace drops the last
        // one: 123 becomes 12.
        tap(calc, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.btn_backspace);
        assertEquals("12", text(calc, R.id.tv_calc_expression));
        tap(calc, R.id.tv_ac);
        assertEquals("0", text(calc, R.id.tv_calc_expression));
        assertEquals("", text(calc, R.id.tv_calc_result));
    }

    @Test
    public void rulerReadsADragResetsAndStopsAtFifteen() {
        RulerActivity ruler = open(RulerActivity.class);
        // rulerWidthPx must already be measured when open returns, or every drag position below
        // would be 0.
        assertTrue(ruler.rulerWidthPx > 0);
        View bar = ruler.findViewById(R.id.view_ruler_bar);
        touch(bar, MotionEvent.ACTION_DOWN, 0f);
        // A drag across a third of the bar reads 5.0 cm, so the full bar width stands for 15 cm.
        touch(bar, MotionEvent.ACTION_MOVE, ruler.rulerWidthPx / 3f);
        assertEquals("测量结果：5.0 cm", text(ruler, R.id.tv_measure_result));

        // Dragging to four times the bar width would be 60 cm, but the reading is capped at 15.0
        // cm.
        touch(bar, MotionEvent.ACTION_MOVE, ruler.rulerWidthPx * 4f);
        assertEquals("测量结果：15.0 cm", text(ruler, R.id.tv_measure_result));

        // tv_primary resets the reading to 0.0 cm, and tv_close then finishes the activity.
        tap(ruler, R.id.tv_primary);
        assertEquals("测量结果：0.0 cm", text(ruler, R.id.tv_measure_result));
        tap(ruler, R.id.tv_close);
        assertTrue(ruler.isFinishing());
    }

    @Test
    public void protractorTurnsToTypedAngleUnlessLocked() {
        ProtractorActivity protractor = open(ProtractorActivity.class);
        View image = protractor.findViewById(R.id.iv_protractor);
        // Only the text is set, with no button press, so the activity reacts to text changes: 45°
        // gives rotation -45.
        protractor.angleInput.setText("45°");
        assertEquals(-45f, image.getRotation(), 0f);

        tap(protractor, R.id.tv_primary);
        assertTrue(protractor.locked);
        assertEquals("解锁", text(protractor, R.id.tv_primary));
        // While locked, neither a typed angle nor a drag moves the image from -45.
        protractor.angleInput.setText("120°");
        assertEquals(-45f, image.getRotation(), 0f);
        touch(image, MotionEvent.ACTION_DOWN, 0f);
        touch(image, MotionEvent.ACTION_MOVE, 300f);
        assertEquals(-45f, image.getRotation(), 0f);

        // tv_secondary unlocks, and it also resets the input to 0° and the rotation to -90.
        tap(protractor, R.id.tv_secondary);
        assertFalse(protractor.locked);
        assertEquals("锁定", text(protractor, R.id.tv_primary));
        assertEquals(-90f, image.getRotation(), 0f);
        assertEquals("0°", protractor.angleInput.getText().toString());

        tap(protractor, R.id.back);
        assertTrue(protractor.isFinishing());
    }
}
