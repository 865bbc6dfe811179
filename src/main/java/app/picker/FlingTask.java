/*
 * Moves the wheel through a fling, one step per call to run. Each call shifts the scroll position
 * by a hundredth of the current velocity, then eases the speed by 20 toward zero and posts a
 * redraw. Once the speed is 20 or less, it calls cancelFuture and asks the handler to snap to the
 * nearest item. A wheel that does not loop is held at its first and last items.
 */
package app.picker;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
  public final WheelView wheelView;
  public final float initialVelocity;
  // Integer.MAX_VALUE marks a velocity that has not been taken from initialVelocity yet.
  public float velocity;

  public FlingTask(WheelView wheelView, float vel) {
    this.wheelView = wheelView;
    this.initialVelocity = vel;
    velocity = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if (velocity == Integer.MAX_VALUE) {
      float vel = initialVelocity;
      // The first run caps the speed at 2000 either way, so 3500 becomes 2000 and -2600 becomes
      // -2000.
      if (Math.abs(vel) > 2000f)
        velocity = vel > 0f ? 2000f : -2000f;
      else
        velocity = vel;
    }
    if (Math.abs(velocity) >= 0f && Math.abs(velocity) <= 20f) {
      wheelView.cancelFuture();
      // 2000: start the smooth scroll
      wheelView.getHandler().sendEmptyMessage(2000);
      return;
    }
    // A velocity of 2000 moves the wheel 20 pixels on this call.
    final int y = (int) (velocity / 100f);
    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - y);
    if (!wheelView.isLoop) {
      final float itemHeight = wheelView.getItemHeight();
      float top = -wheelView.getInitPosition() * itemHeight;
      float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
      // Near an end, the bound becomes the position before this step. Crossing it clamps the wheel
      // there, and a speed of 40 sends it back.
      if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) top = wheelView.getTotalScrollY() + y;
      else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
        bottom = wheelView.getTotalScrollY() + y;
      if (wheelView.getTotalScrollY() <= top) {
        velocity = 40f;
        wheelView.setTotalScrollY( (int) top);
      } else if (wheelView.getTotalScrollY() >= bottom) {
        wheelView.setTotalScrollY( (int) bottom);
        velocity = -40f;
      }
    }
    // The speed moves 20 toward zero each call, so 100 becomes 80 and -100 becomes -80.
    if (velocity < 0f) velocity += 20f;
    else velocity -= 20f;

    // 1000: redraw the wheel
    wheelView.getHandler().sendEmptyMessage(1000);
  }
}
