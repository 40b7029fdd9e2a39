/*
 * When run, sets the owner's tracksEnded flag to true, whatever the kind; the owner is shared, so
 * the change is seen by everyone holding it.
 */
package workmanager.plugin;

/**
 * Runnable on an owner; kind 0 marks the owner's tracks ended.
 */
public final class TracksEndedRunnable implements Runnable {
    public final ExtractorOutputOwner owner;
    public final int kind;

    public TracksEndedRunnable(ExtractorOutputOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.tracksEnded = true;
    }
}
