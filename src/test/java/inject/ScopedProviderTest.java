/*
 * Checks that ScopedProvider.of makes a provider whose get returns one instance, with the factory
 * run once, even under concurrent calls. Eight get calls race on a four-thread pool while the test
 * thread also calls get. Each pooled result is compared by identity with the test thread's result.
 */
package inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

/** A scoped provider runs its factory once and gives that one instance however often, and from however many threads, it is asked. */
public class ScopedProviderTest {

    @Test
    public void givesOneInstance() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // calls counts how often the factory runs; a count above 1 would mean racing threads each
        // built their own object.
        Provider scoped = ScopedProvider.of(() -> {
            calls.incrementAndGet();
            return new Object();
        });

        ExecutorService pool = Executors.newFixedThreadPool(4);
        Future<?>[] answers = new Future<?>[8];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = pool.submit((Callable<Object>) scoped::get);
        }
        Object first = scoped.get();
        for (Future<?> answer : answers) {
            // The 5-second timeout makes a get that blocks forever fail the test instead of
            // hanging it.
            assertSame(first, answer.get(5, TimeUnit.SECONDS));
        }
        pool.shutdown();
        // A get made after the pool is shut down still returns the same instance, with no new
        // factory call.
        assertSame(first, scoped.get());
        assertEquals(1, calls.get());
    }
}
