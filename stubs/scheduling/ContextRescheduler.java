package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import persistence.EventDatabase;

/** Stand-in for datatransport's WorkInitializer (its fields are private in the real jar): the store and its scheduler. */
public final class ContextRescheduler {
    public EventDatabase eventStore;
    public WorkScheduler scheduler;
}
