// Stand-in for the error-support class of the program this code came out of: ErrorReporter reads
// its marker only to make sure the class is initialized.
package support;

public final class ErrorSupport {
    public static int marker;
}
