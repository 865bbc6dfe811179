/*
 * Eases the wheel onto an item. Each run moves the scroll position a tenth of the remaining
 * distance, at least one pixel, and posts a redraw. When at most one pixel is left, it calls
 * cancelFuture and posts the finished message. It does the same if a wheel that does not loop
 * would reach or pass its first or last item, after undoing that step.
 */
package app.picker;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {
  public final WheelView wheelView;
  public final int offset;
  public int step, remainingDistance;

  public ScrollTask(WheelView wheelView, int offset) {
    this.offset = offset;
    this.wheelView = wheelView;
    remainingDistance = Integer.MAX_VALUE;
    step = 0;
  }

  @Override
  public final void run() {
    if (remainingDistance == Integer.MAX_VALUE) remainingDistance = offset;
    // A remaining distance of 35 gives a step of 3. A remaining distance of 7 gives 0, so the step
    // becomes 1.
    if ((step = (int) (remainingDistance * 0.1f)) == 0)
      step = remainingDistance < 0 ? -1 : 1;
    if (Math.abs(remainingDistance) <= 1) {
      wheelView.cancelFuture();
      // 3000: scroll finished
      wheelView.getHandler().sendEmptyMessage(3000);
      return;
    }
    wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
    if (wheelView.isLoop
        || (wheelView.getTotalScrollY() > (-wheelView.getInitPosition() * wheelView.getItemHeight())
        && wheelView.getTotalScrollY() < (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * wheelView.getItemHeight())) {
      // 1000: redraw the wheel
      wheelView.getHandler().sendEmptyMessage(1000);
      remainingDistance -= step;
    } else {
      wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(3000);
    }
  }
}
