// Stand-in for the recording device: it starts in the state the device gives, or fails when there
// is none.
package recording;

public final class Recorder {
    private final sessionstate.SessionState deviceState;
    public boolean running;

    public Recorder(sessionstate.SessionState deviceState) {
        this.deviceState = deviceState;
    }

    public sessionstate.SessionState start() {
        if (deviceState == null) throw new IllegalStateException("No recording device");
        running = true;
        return deviceState;
    }

    public void stop() {
        running = false;
    }
}
