// Stand-in for Google Play services' task completion source: keeps the exception it fails with.
package v6;

public final class d_2 {
    public Exception exception;

    /**
     * A second call overwrites the exception here, whereas the real source throws when completed
     * twice.
     */
    public void c(Exception exception) {
        this.exception = exception;
    }
}
