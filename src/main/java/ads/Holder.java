package ads;

import callbacks.HeldCallback;

/**
 * Holds a callback that is collected into the map of an {@link AdEventHandler}.
 */
public final class Holder {

  /**
   * Only the callback is kept; the holder adds no other state.
   */
  public final HeldCallback callback;

  public Holder(HeldCallback callback) {
    this.callback = callback;
  }
}
