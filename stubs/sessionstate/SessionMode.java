// Stand-in for a recording manager's modes.
package sessionstate;

public enum SessionMode { IDLE, RECORD }
