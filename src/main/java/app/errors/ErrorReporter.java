/*
 * Prints an error's stack trace and then hands it to the current thread's uncaught-exception
 * handler; a null error is first replaced by a NullPointerException carrying an explanatory
 * message.
 */
package app.errors;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class ErrorReporter {
    public static void report(Throwable e) {
        if (e == null) {
            e = new NullPointerException("onError called with a null Throwable. " +
                    "Null values are generally not allowed in 3.x operators and sources.");
        } else if (!(e instanceof OnErrorNotImplementedException || e instanceof IllegalStateException
                || e instanceof NullPointerException
                || e instanceof IllegalArgumentException
                || e instanceof CompositeException)){
            // Any type outside the five listed is wrapped, so a plain IOException reaches the
            // handler as an UndeliverableException whose cause it is.
            e = new UndeliverableException(e);
        }

        e.printStackTrace();
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, e);
    }
}
