package app.work;

public interface WorkStateCallback {
    /**
     * Single-method callback taking a work reference and a success flag.
     */
    void notifyChanged(model.WorkReference workReference, boolean succeeded);
}
