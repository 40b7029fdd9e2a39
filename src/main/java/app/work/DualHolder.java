package app.work;

/**
 * Holds either a work entry or a completion callback; kind tells which, and callers cast value to
 * match.
 */
public final class DualHolder {
    public final int kind;          // 0 when holding a work entry, 1 when holding a completion callback
    public final Object value;

    public DualHolder(worker.WorkEntry entry) {
        kind = 0;
        if (entry == null)
            throw new NullPointerException();
        this.value = entry;
    }

    /**
     * Unlike the work-entry constructor, this one accepts a null callback.
     */
    public DualHolder(callbacks.CompletionCallback callback) {
        kind = 1;
        this.value = callback;
    }
}
