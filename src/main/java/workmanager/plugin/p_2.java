package workmanager.plugin;

/**
 * Runnable on an owner; kind 0 marks the owner's tracks ended.
 */
public final class p_2 implements Runnable {
    public final s_2 owner;
    public final int kind;

    public p_2(s_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.tracksEnded = true;
    }
}
