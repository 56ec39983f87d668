/*
 * Tests ErrorReporter.report by capturing what it hands to the current thread's uncaught-exception
 * handler. A null becomes a NullPointerException, an IllegalStateException passes through
 * unchanged, and other errors arrive wrapped in RxJava's UndeliverableException with the original
 * as cause.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ErrorReporterTest {
    private final List<Throwable> caught = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previous;

    @Before
    public void catchUncaught() {
        // The handler is swapped for each test and restored afterwards, so reported errors never
        // reach the real handler and never leak into other tests.
        previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> caught.add(e));
    }

    @After
    public void restore() {
        Thread.currentThread().setUncaughtExceptionHandler(previous);
    }

    @Test
    public void nullBecomesANullPointerException() {
        ErrorReporter.report(null);
        // Reading caught right after the call relies on report delivering on this thread before it
        // returns.
        assertTrue(caught.get(0) instanceof NullPointerException);
        assertTrue(caught.get(0).getMessage().startsWith("onError called with a null Throwable."));
    }

    @Test
    public void bugClassErrorsPassAsTheyAre() {
        IllegalStateException bug = new IllegalStateException("bug");
        ErrorReporter.report(bug);
        assertSame(bug, caught.get(0));
    }

    @Test
    public void otherErrorsAreWrappedAsUndeliverable() {
        IOException io = new IOException("io");
        ErrorReporter.report(io);
        // Exactly one delivery: the wrapper replaces the original rather than adding to it.
        assertEquals(1, caught.size());
        assertTrue(caught.get(0) instanceof UndeliverableException);
        assertSame(io, caught.get(0).getCause());
    }
}
