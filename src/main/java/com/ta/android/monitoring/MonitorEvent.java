package com.ta.android.monitoring;

/**
 * One monitored call: records the messages appended along the call and its outcome.
 */
public class MonitorEvent {

	private final String tag;
	private final Monitor.Method method;
	private final boolean traced;
	private final StringBuilder messages = new StringBuilder();
	// null while the call runs, then whether it succeeded
	private Boolean succeeded;

	MonitorEvent(String tag, Monitor.Method method, boolean traced) {
		this.tag = tag;
		this.method = method;
		this.traced = traced;
	}

	public void appendMessage(String message) {
		// Newline-separated, with no newline before the first message.
		if (messages.length() > 0) {
			messages.append('\n');
		}
		messages.append(message);
	}

	public void success() {
		end(true);
	}

	public void fail() {
		end(false);
	}

	public void finish(boolean success) {
		end(success);
	}

	private void end(boolean success) {
		// end may run more than once; each call overwrites the outcome and traces again.
		succeeded = success;
		if (traced) {
			Log.trace(tag, method + " " + (success ? "success" : "fail") + " " + Monitor.getVersion() + " " + messages);
		}
	}
}
