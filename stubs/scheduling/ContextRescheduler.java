package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/** Stand-in for datatransport's WorkInitializer (renamed copy): the store and its scheduler. */
public final class ContextRescheduler {
    public Object eventStore;
    public WorkScheduler scheduler;
}
