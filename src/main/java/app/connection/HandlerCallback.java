/*
 * Routes each Message by a type fixed at construction, casting the stored target to the object
 * that type expects. Type 0 serves a service connection supervisor, dropping idle connection
 * records and expiring binds that stay pending. Type 1 moves an auto-scrolling banner one page on.
 * Types 2 to 4 show or dismiss the loading dialog of one result activity each, and any other type
 * passes frame results to a frame loader. The boolean result tells the Handler whether the message
 * was consumed.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import app.frames.FrameLoader;
import app.frames.FrameTarget;
import app.startup.LoadingDialog;
import com.example.framework.home.result.AliResultActivity;
import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;
import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;

public final class HandlerCallback implements Handler.Callback {
    /**
     * Picks the branch in handleMessage and fixes what target must be; a mismatched pair fails
     * with ClassCastException on the first message.
     */
    public final int type;
    public final Object target;

    public HandlerCallback(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
               return handleSupervisorMessage(message);
            case 1:
                // The index is read before any adapter refresh, so the next page is counted from
                // the page shown when the message arrived; index 3, for example, moves to item 4.
                final int initPosition = ((SimpleGuideBanner) this.target).currentIndex;
                if (((SimpleGuideBanner) this.target).canAutoScroll()) {
                    boolean refresh = ((SimpleGuideBanner) this.target).refreshAdapter;
                    // When the banner asks for a refresh, a LoopViewPager is refreshed through its
                    // wrapping adapter, and any other pager through its own adapter if it has one.
                    if(refresh){
                        ViewPager viewPager = ((SimpleGuideBanner) this.target).viewPager;
                        if (viewPager instanceof LoopViewPager) {
                            ((LoopViewPager)viewPager).getPageAdapterWrapper().notifyDataSetChanged();
                        } else if (viewPager.getAdapter() != null) {
                            ((SimpleGuideBanner) this.target).viewPager.getAdapter().notifyDataSetChanged();
                        }
                    }
                    int nextItem = initPosition + 1;
                    ((SimpleGuideBanner) this.target).viewPager.setCurrentItem(nextItem);
                }
                // Type 1 reports the message consumed even when auto-scroll is off and nothing
                // moved.
                return true;
            case 2:
                // For types 2 to 4, what 0 dismisses the activity's loading dialog if it is
                // showing, what 1 shows it, and any other what is left unhandled.
                switch(message.what) {
                    case 0: {
                        try {
                            if (LoadingDialog.getInstance((AliResultActivity)this.target).isShowing()) {
                                LoadingDialog.getInstance((AliResultActivity)this.target).dismiss();
                            }
                            // This break leaves the inner switch, so even a handled message ends
                            // at the return false below.
                            break;
                        } catch (Exception e) {
                            // Types 2 and 3 turn a dialog failure into a RuntimeException that
                            // propagates out of the Handler.
                            throw new RuntimeException(e);
                        }
                    }
                    case 1: {
                        try {
                            if (LoadingDialog.getInstance((AliResultActivity)this.target) != null) {
                                LoadingDialog.getInstance((AliResultActivity)this.target).show();
                            }
                            break;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    default: {
                        return false;
                    }
                }
                return false;
            case 3:
                switch(message.what) {
                    case 0: {
                        try {
                            if (LoadingDialog.getInstance((GetResultActivity)this.target).isShowing()) {
                                LoadingDialog.getInstance((GetResultActivity)this.target).dismiss();
                            }
                            break;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    case 1: {
                        try {
                            if (LoadingDialog.getInstance((GetResultActivity)this.target) != null) {
                                LoadingDialog.getInstance((GetResultActivity)this.target).show();
                            }
                            break;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    default: {
                        return false;
                    }
                }
                return false;
            case 4:
                switch(message.what) {
                    case 0: {
                        try {
                            if (LoadingDialog.getInstance((TranslationActivity)this.target).isShowing()) {
                                LoadingDialog.getInstance((TranslationActivity)this.target).dismiss();
                            }
                            break;
                        } catch (Exception e) {
                            // Type 4 only prints the failure and then breaks out normally, unlike
                            // types 2 and 3.
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 1: {
                        try {
                            if (LoadingDialog.getInstance((TranslationActivity)this.target) != null) {
                                LoadingDialog.getInstance((TranslationActivity)this.target).show();
                            }
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                return false;
            default: {
                // Any type not matched above treats the target as a FrameLoader and message.obj as
                // a FrameTarget.
                FrameLoader loader = (FrameLoader) this.target;
                if (message.what == 1) {
                    // what 1 delivers a finished frame and is the only frame message reported as
                    // consumed.
                    loader.onFrameLoaded((FrameTarget) message.obj);
                    return true;
                }
                if (message.what == 2) {
                    FrameTarget frameTarget = (FrameTarget) message.obj;
                    // what 2 drops the loader's pending request for that target, but the message
                    // is still reported as unhandled.
                    loader.requests.clear(frameTarget);
                }
                return false;
            }
        }
    }
    // case 0
    private boolean handleSupervisorMessage(Message message) {
        // Both supervisor messages carry the ServiceKey as obj and run under the records lock, the
        // same lock the record callbacks take, so lookups and state changes do not interleave with
        // bind callbacks.
        switch(message.what) {
            case 0: {
                synchronized (((ConnectionSupervisor) this.target).records) {
                    ServiceKey key = (ServiceKey)message.obj;
                    ServiceConnectionRecord record = (ServiceConnectionRecord)((ConnectionSupervisor) this.target).records.get(key);
                    // A record is torn down only if it exists and has no client connections; a
                    // record that still has connections is left in place.
                    if(record != null && record.connections.isEmpty()) {
                        // An unbound record is only removed from the map. A bound one first
                        // cancels its pending bind timeout (what 1 with the same key), so that
                        // timeout cannot fire after teardown.
                        if(record.bound) {
                            ServiceKey recordKey = record.key;
                            Handler handler = record.supervisor.handler;
                            handler.removeMessages(1, recordKey);
                            record.supervisor.binder.unbindService(record.supervisor.context, record);
                            record.bound = false;
                            record.state = 2;
                        }
                        ((ConnectionSupervisor) this.target).records.remove(key);
                    }
                }
                return true;
            }
            case 1: {
                synchronized (((ConnectionSupervisor) this.target).records) {
                    ServiceKey key = (ServiceKey)message.obj;
                    ServiceConnectionRecord record = (ServiceConnectionRecord)((ConnectionSupervisor) this.target).records.get(key);
                    // Only a record still in state 3, which connect() sets while a bind is
                    // pending, is expired; a record that has since connected or disconnected
                    // ignores the timeout.
                    if(record != null && record.state == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());
                        ComponentName componentName = record.componentName;
                        // The name falls back from the record's last name, to the key's name, to
                        // one built from the key's package with class name unknown. checkNotEmpty
                        // fails if that package is empty.
                        if(componentName == null) {
                            componentName = key.componentName;
                        }
                        if(componentName == null) {
                            String packageName = key.packageName;
                            Preconditions.checkNotEmpty(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        // Reporting a disconnect clears the binder, notifies every registered
                        // connection and sets state 2.
                        record.onServiceDisconnected(componentName);
                    }
                }
                return true;
            }
        }
        // Any other what value on type 0 is not consumed.
        return false;
    }
}
