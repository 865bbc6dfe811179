/*
 * Counts initializer runs with an AtomicInteger, so any second run would show up in the count.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Both lazy values run their initializer on the first read only and then keep its value. */
public class LazyTest {

    @Test
    public void synchronizedLazyRunsItsInitializerOnce() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazyImpl<Object> lazy = new SynchronizedLazyImpl<>(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        // toString before the first read gives a fixed message and must not itself run the
        // initializer, as the zero count confirms.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls.get());

        Object first = lazy.getValue();
        assertSame(first, lazy.getValue());
        assertEquals(1, calls.get());
    }

    @Test
    public void unsafeLazyRunsItsInitializerOnce() {
        AtomicInteger calls = new AtomicInteger();
        UnsafeLazyImpl<String> lazy = new UnsafeLazyImpl<>();
        // The unsafe holder takes its initializer through the field after construction; the
        // counter is folded into the value, so a rerun would read "value 2".
        lazy.initializer = () -> "value " + calls.incrementAndGet();
        assertEquals("Lazy value not initialized yet.", lazy.toString());

        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.toString());
        assertEquals(1, calls.get());
    }
}
