// Stand-in for a recording session: its recorder and the state it records in.
package recording;

public final class RecordingSession {
    public final Recorder recorder;
    public sessionstate.SessionState state;

    public RecordingSession(Recorder recorder, sessionstate.SessionState state) {
        this.recorder = recorder;
        this.state = state;
    }
}
