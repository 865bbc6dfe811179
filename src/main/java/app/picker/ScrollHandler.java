package app.picker;

import android.os.Handler;
import android.os.Message;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.concurrent.TimeUnit;

public final class ScrollHandler extends Handler {
  public final WheelView wheelView;

  public ScrollHandler(WheelView wheelView) { this.wheelView = wheelView; }

  @Override
  public final void handleMessage(Message msg) {
    // Codes 1000, 2000 and 3000 are sent by FlingTask and ScrollTask.
    switch (msg.what) {
      // redraw
      case 1000:
        wheelView.invalidate();
        break;
      // smooth scroll
      case 2000:
        wheelView.cancelFuture();
        // Distance past the item above; beyond half an item it moves on to the next one.
        final float h = wheelView.getItemHeight();
        final int i = (int) ((wheelView.totalScrollY % h + h) % h);
        if ((wheelView.offset = i) > h / 2)
          wheelView.offset = (int) (h - i);
        else
          wheelView.offset = -i;
        // ScrollTask runs every 10 ms, starting at once, with wheelView.offset as its distance.
        wheelView.future =
          wheelView.executor.scheduleWithFixedDelay(
            new ScrollTask(wheelView, wheelView.offset), 0, 10, TimeUnit.MILLISECONDS);
        break;
      // scroll finished
      case 3000:
        wheelView.onItemSelected();
    }
  }
}
