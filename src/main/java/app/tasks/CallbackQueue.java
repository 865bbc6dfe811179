/*
 * Queues listener holders for a task and delivers them in order, letting only one caller drain at
 * a time. The type code picks the setup: type 2 keeps a weak-keyed set of Glide requests plus a
 * list, and other codes use a plain lock object. enqueue and drain share the lock field as their
 * monitor, and the deque is created on the first enqueue.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.Request;

public final class CallbackQueue {

    public final int type;

    public Object lock;
    public Object queue;

    public boolean dispatching;

    public CallbackQueue(int i) {
        this.type = i;
        switch (i) {
            case 1:
                break;
            case 2:

                this.lock = Collections.newSetFromMap(new WeakHashMap<>());
                this.queue = new ArrayList();
                break;
            default:
                this.lock = new Object();
                break;
        }
    }

    /**
     * Relies on the type 2 setup, where lock is the request set and queue is the list. A null
     * request counts as removed. Otherwise the request is cleared only if the set or the list held
     * it, and false means neither did.
     */
    public boolean removeRequest(Request request) {
        if (request == null) {
            return true;
        }
        boolean contains = ((Set) lock).remove(request);

        if (!((ArrayList) queue).remove(request) && !contains) {
            return false;
        }

        request.clear();
        return true;
    }

    public void enqueue(ListenerHolder holder) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            ((ArrayDeque) queue).add(holder);
        }
    }

    /**
     * The dispatching flag lets only one caller run the loop. A drain that finds the flag set
     * returns at once, and the running loop picks up holders that were enqueued meanwhile.
     */
    public void drain(Task task) {
        synchronized (lock) {
            if (queue == null || dispatching) {
                return;
            }
            dispatching = true;
        }
        while (true) {
            ListenerHolder holder = null;
            synchronized (lock) {

                holder = (ListenerHolder) ((ArrayDeque) queue).poll();
                if (holder == null) {
                    dispatching = false;
                    return;
                }
            }

            // Delivery happens outside the lock, so other threads can enqueue while a holder is
            // delivered. The loop ends only when poll finds the deque empty.
            holder.deliver(task);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 2:
                // For type 2, the dispatching flag is reported as isPaused.
                return super.toString() + "{numRequests=" + ((Set) lock).size() + ", isPaused=" + dispatching + "}";
            default:
                return super.toString();
        }

    }
}
