package app.toast;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads2.AdBridgeAdapter;
import app.common.SdkHolder;
import app.result.listeners.TranslateRequestTask;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;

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
            ToastRunnable task2 = (ToastRunnable) payload;
            task2.controller.hide();
            break;
         case 1:
            Carousel carousel = (Carousel) payload;
            Carousel.a(carousel);
            break;
         case 2:
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) payload;
            ProcessLifecycleOwner.a(owner);
            break;
         case 3:
            View bar = (View) payload;
            BottomAppBar.a(bar);
            break;
         case 4:
            CarouselLayoutManager m = (CarouselLayoutManager) payload;
            CarouselLayoutManager.a(m);
            break;
         case 5:
            EditText editText = (EditText) payload;
            DateSelector.a(editText);
            break;
         case 6:
            MaterialBackOrchestrator orchestrator = (MaterialBackOrchestrator) payload;
            orchestrator.startListeningForBackCallbacksWithPriorityOverlay();
            break;
         default:
            // Any mode above 6 expects an AdBridgeAdapter whose target is a TranslateRequestTask;
            // it shows a failure message, then sends message 0 to the activity's handler.
            AdBridgeAdapter ads2 = (AdBridgeAdapter) payload;
            SdkHolder.showMessage("翻译处理失败！请重新拍照再试！");
            TranslateRequestTask translateRequestTask = (TranslateRequestTask) ads2.target;
            translateRequestTask.activity.handler.obtainMessage(0).sendToTarget();
      }
   }
}
