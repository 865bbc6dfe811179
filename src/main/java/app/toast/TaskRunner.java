package app.toast;

import app.ads.AdBridgeAdapter;
import app.sdk.SdkHolder;
import app.result.listeners.TranslateRequestTask;

/**
 * One Runnable type for several unrelated actions; mode picks both the action and the payload's
 * cast, so they must match.
 */
public final class TaskRunner implements Runnable {

   public final int mode;
   public final Object payload;

   public TaskRunner(int mode, Object payload) {
      this.mode = mode;
      this.payload = payload;
   }

   public final void run() {
      switch(mode) {
         case 0:
            // Mode 0 is the toast auto-hide posted by ToastRunnable after the display time.
            ToastRunnable task = (ToastRunnable) payload;
            task.controller.hide();
            break;
         default:
            // Any other mode expects an AdBridgeAdapter whose target is a TranslateRequestTask;
            // it shows a failure message, then sends message 0 to the activity's handler.
            AdBridgeAdapter adapter = (AdBridgeAdapter) payload;
            SdkHolder.showMessage("翻译处理失败！请重新拍照再试！");
            TranslateRequestTask translateRequestTask = (TranslateRequestTask) adapter.target;
            translateRequestTask.activity.handler.obtainMessage(0).sendToTarget();
      }
   }
}
