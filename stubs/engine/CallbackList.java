/*
 * A bare public list, unlike Glide's wrapper class.
 */
package engine;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Glide's EngineJob.ResourceCallbacksAndExecutors. */
public final class CallbackList {
    public final List<CallbackEntry> entries = new ArrayList<>();
}
