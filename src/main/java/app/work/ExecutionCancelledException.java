package app.work;

import java.util.concurrent.CancellationException;

public final class ExecutionCancelledException extends CancellationException {
	public final int code;

	/**
	 * No detail message is set, so getMessage returns null; code is the only data carried.
	 */
	public ExecutionCancelledException(int code) {
		this.code = code;
	}
}
