// Stand-in for XUI's WheelView, driven by the app's copy of its timers (app.picker): a vertical wheel of items
// that follows a drag, flings (FlingTask), settles on the nearest item (ScrollHandler 2000 + ScrollTask) and
// then reports the item shown to onItemSelectedListener. Its public members are the ones app.picker uses.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.picker.FlingTask;
import app.picker.ScrollHandler;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /** The running fling or settle task. */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture future;
    /** Loops round the ends. */
    public boolean isLoop;
    /** Total scroll in pixels; 0 shows initPosition. */
    public float totalScrollY;
    /** The distance left to settle on an item. */
    public int offset;
    public List<?> items = Collections.emptyList();
    public int initPosition;
    public OnItemSelectedListener onItemSelectedListener;
    private final ScrollHandler handler = new ScrollHandler(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new FlingTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /** Stops the running fling or settle task. */
    public void cancelFuture() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Returns the ScrollHandler that settles the wheel, unlike View, whose getHandler gives the
     * attached window's UI handler or null when detached.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return paint.getTextSize() * 2f;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    /** The item at the centre line. */
    public int getCurrentItem() {
        int count = getItemsCount();
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void onItemSelected() {
        if (onItemSelectedListener != null && !items.isEmpty()) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getY();
                lastY = event.getY();
                if (!isLoop) {
                    float h = getItemHeight();
                    totalScrollY = Math.max(-initPosition * h, Math.min((getItemsCount() - 1 - initPosition) * h, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    handler.sendEmptyMessage(2000);
                }
                break;
        }
        return true;
    }

    /**
     * Draws flat centred text for at most seven rows, the centre row black and the rest grey,
     * without the curved perspective of the real wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = getItemHeight();
        int base = (int) Math.floor(totalScrollY / h);
        float centre = getHeight() / 2f - (totalScrollY - base * h);
        for (int k = -3; k <= 3; k++) {
            int index = initPosition + base + k;
            if (isLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centre + k * h;
            paint.setColor(Math.abs(y - getHeight() / 2f) < h / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }
}
