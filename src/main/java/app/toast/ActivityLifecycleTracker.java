/*
 * Receives activity lifecycle callbacks in one of two modes fixed at construction. Mode 0, the
 * only mode getInstance creates, just remembers the last resumed activity in payload and clears it
 * when that same activity pauses. Mode 1 writes into an ActivityTracker: the last class name and
 * time for each of create, start, resume, pause and stop, paired lists of created and destroyed
 * activities, and a resume-minus-pause count that drives inForeground.
 */
package app.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tracking.ActivityTracker;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

   /**
    * Volatile so the double-checked lock in getInstance hands other threads a fully built object.
    */
   public static volatile ActivityLifecycleTracker instance;

   public final int mode;
   public Object payload;

   public ActivityLifecycleTracker(ActivityTracker tracker) {
      this.mode = 1;
      this.payload = tracker;
   }

   public ActivityLifecycleTracker() {
      this.mode = 0;
   }

   /**
    * The first null test skips the lock once the instance exists; the second, inside the lock,
    * stops two threads that both saw null from each building one.
    */
   public static ActivityLifecycleTracker getInstance() {
      if (instance == null) {
         synchronized(ActivityLifecycleTracker.class) {
            if (instance == null) {
               instance = new ActivityLifecycleTracker();
            }
         }
      }

      return instance;
   }

   private void handleSaveState(Activity activity, Bundle bundle) {
   }

   private void handleStop(Activity activity) {
   }

   private void handleDestroy(Activity activity) {
   }

   private void handleResume(Activity activity, Bundle bundle) {
   }

   private void handlePause(Activity activity) {
   }

   private void handleCreate(Activity activity, Bundle bundle) {
   }

   public void onActivityCreated(Activity activity, Bundle bundle) {
      switch(this.mode) {
         case 0:
            break;
         default:
            String name = activity.getClass().getName();
            ActivityTracker tracker = (ActivityTracker) this.payload;
            tracker.firstEventName = name;
            tracker.firstEventTime = System.currentTimeMillis();
            // createdActivities and createdTimes grow together, so index i in one matches
            // index i in the other.
            tracker.createdActivities.add(tracker.firstEventName);
            tracker.createdTimes.add(tracker.firstEventTime);
            break;
      }

   }

   public void onActivityDestroyed(Activity activity) {
      switch(this.mode) {
         case 0:
            break;
         default:
            String name = activity.getClass().getName();
            ActivityTracker tracker1 = (ActivityTracker) this.payload;
            // indexOf finds the first match, so with several live instances of one class the
            // oldest record goes. Example: created [A, B, A], A destroyed, leaves [B, A].
            int i = tracker1.createdActivities.indexOf(name);
            if (i >= 0 && i < tracker1.createdActivities.size()) {
               tracker1.createdActivities.remove(i);
               tracker1.createdTimes.remove(i);
            }

            // Every destroy is logged into destroyedActivities and destroyedTimes, whether or not
            // a created entry was found.
            tracker1.destroyedActivities.add(name);
            tracker1.destroyedTimes.add(System.currentTimeMillis());
            break;
      }

   }

   public void onActivityPaused(Activity activity) {
      switch(this.mode) {
         case 0:
            // Compared by identity, so pausing a different activity keeps the remembered one.
            if (this.payload == activity) {
               this.payload = null;
            }
            break;
         default:
            String name = activity.getClass().getName();
            ActivityTracker tracker = (ActivityTracker) this.payload;
            tracker.fourthEventName = name;
            tracker.fourthEventTime = System.currentTimeMillis();
            // Example: resume A (1), resume B (2), pause A (1) keeps inForeground true; pause B
            // (0) sets it false. A pause without a matching resume can push the count below zero,
            // which still reads as background.
            --tracker.activeCount;
            if (tracker.activeCount <= 0) {
               tracker.inForeground = false;
            }
            break;
      }

   }

   public void onActivityResumed(Activity activity) {
      switch(this.mode) {
         case 0:
            this.payload = activity;
            break;
         default:
            String name = activity.getClass().getName();
            ActivityTracker tracker1 = (ActivityTracker) this.payload;
            tracker1.thirdEventName = name;
            tracker1.thirdEventTime = System.currentTimeMillis();
            tracker1.inForeground = true;
            ++tracker1.activeCount;
            break;
      }

   }

   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public void onActivityStarted(Activity activity) {
      switch(this.mode) {
         case 0:
            break;
         default:
            String name = activity.getClass().getName();
            ActivityTracker tracker = (ActivityTracker) this.payload;
            tracker.secondEventName = name;
            tracker.secondEventTime = System.currentTimeMillis();
            break;
      }

   }

   public void onActivityStopped(Activity activity) {
      switch(this.mode) {
         case 0:
            break;
         default:
            String name = activity.getClass().getName();
            ActivityTracker tracker = (ActivityTracker) this.payload;
            tracker.fifthEventName = name;
            tracker.fifthEventTime = System.currentTimeMillis();
            break;
      }

   }
}
