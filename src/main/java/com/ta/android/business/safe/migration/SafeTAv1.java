/*
 * Adapts the Safe base class to a vault reached through a Safe2 instance that getSafe obtains
 * lazily from BlackAndWhiteAPIManager.initSafeAPI. decrypt turns its input into bytes via
 * cec.decodeB64, passes them to that Safe2, and records the outcome in a MonitorEvent. getElement
 * and removeElement expose the inherited get and remove to this package. The constructor and the
 * monitor messages use strings rebuilt by decodeText from a substitution table while holding the
 * TableCipherState lock.
 */
package com.ta.android.business.safe.migration;

import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import cipher.runtime.state.TableCipherState;

import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.ta.android.business.safe.Safe;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.talnora.fpl.ita.secu.bw.client.safe.Safe2;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;

import java.io.UnsupportedEncodingException;

public class SafeTAv1 extends Safe {
	/**
	 * Stays null until the first getSafe call, which stores the created instance here for reuse.
	 */
	public Safe2 isafeAPI;

	private static int cursor;
	private static int slot = 1;

	/**
	 * Both flags select which argument decodeText reads, and offset is subtracted from every table
	 * entry it looks up.
	 */
	private static boolean useBytesPath = true;
	private static boolean useCharsPath = true;
	private static int offset = 13;

	private static char[] table = new char[]{};

	/**
	 * Creates a SafeTA critical data vault
	 *
	 * @param context           Application context
	 * @param blackAndWhiteAPIManager {@link BlackAndWhiteAPIManager}
	 */
	public SafeTAv1(Context context, BlackAndWhiteAPIManager blackAndWhiteAPIManager) {
		// For any pressed-state duration below 65536 ms, shifting right by 16 gives 0, so the
		// shift passed to decodeText is 127.
		super(context, decodeText(null, "", null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern(), blackAndWhiteAPIManager);
	}

	@Override
	public void clear() {
		int next = slot + 7;

		cursor = next % 128;

		super.clear();
		next = slot + 15;

		cursor = next % 128;
		if (next % 2 != 0) {
			int i = 14 / 0;
		}
	}

	@Override
	public String decrypt(String toDecrypt) throws SafeBaseException {
		String result = null;

		int next = cursor + 73;
		slot = next % 128;
		// Both branches create an event for Monitor.Method.DECRYPT and differ only in the shift
		// handed to decodeText. axisFromString returns -1 for an unknown name.
		MonitorEvent event = (next % 2 == 0) ? Monitor.createEvent(decodeText(null, "", null, 1331 / MotionEvent.axisFromString("")).intern(), Monitor.Method.DECRYPT) : Monitor.createEvent(decodeText(null, "", null, MotionEvent.axisFromString("") + 128).intern(), Monitor.Method.DECRYPT);
		try {
			// A null input does not throw; it marks the event failed, and the method returns null.
			if (toDecrypt != null) {
				final byte[] toDecryptBytes = cec.decodeB64(toDecrypt, Base64.DEFAULT);
				// new String without a charset uses the platform default, so the text is only
				// correct if it was stored in that encoding.
				result = new String(getSafe().decrypt(toDecryptBytes));
			} else {
				// getPackedPositionChild(0L) returns -1 for a group position, giving a shift of
				// 127.
				event.appendMessage((decodeText(null, "", null, ExpandableListView.getPackedPositionChild(0L) + 128).intern()));
				event.fail();
			}
		} catch (SafeBaseException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw e;
		} catch (BlackAndWhiteException e) {
			event.appendMessage(e.getMessage());
			event.fail();
		}
		next = slot + 75;
		cursor = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Protected access lets SafeV1Migration, which is in the same package, read old vault entries
	 * through the inherited get.
	 */
	protected Object getElement(String name) throws SafeException {
		int next = slot + 35;
		cursor = next % 128;
		Object element = get(name);
		next = slot + 11;
		cursor = next % 128;
		if (next % 2 != 0) {
			int i = 86 / 0;
		}
		return element;
	}

	/**
	 * Retrieves a safe instance
	 *
	 * @return the safe instance
	 * @throws BlackAndWhiteException if the Safe can't be opened
	 */
	public Safe2 getSafe() throws BlackAndWhiteException {
		int next = cursor + 121;
		int state = next % 128;

		slot = state;
		// Only the first call reaches initSafeAPI; later calls return the stored instance unless
		// isafeAPI was set back to null.
		if (this.isafeAPI == null) {
			state += 57;
			cursor = state % 128;
			this.isafeAPI = BlackAndWhiteAPIManager.initSafeAPI();
			next = cursor + 123;
			slot = next % 128;
		}
		return this.isafeAPI;
	}

	protected boolean removeElement(String key) {
		int next = cursor + 51;
		slot = next % 128;
		boolean removed = remove(key);
		next = cursor + 87;
		slot = next % 128;
		if (next % 2 == 0) {
			int i = 90 / 0;
		}
		return removed;
	}

	// Decodes a string by looking up its reversed codes in the substitution table
	private static String decodeText(String backward, String encoded, int[] indices, int shift) {
		try {
			byte[] bytes = encoded != null ? encoded.getBytes("") : null;
			char[] chars = backward != null ? backward.toCharArray() : null;
			char[] decoded;
			// TableCipherState keeps the length and index in shared statics, so the loops must run
			// under its lock.
			synchronized (TableCipherState.lock) {
				if (useBytesPath) {
					decoded = new char[TableCipherState.length = bytes.length];
					TableCipherState.index = 0;
					while (TableCipherState.index < TableCipherState.length) {
						int index = TableCipherState.index;
						// Output char k is built from input position length-1-k, so the input is
						// read backwards. For a 3-byte input, decoded[0] uses bytes[2]. The bytes
						// path adds the shift before the table lookup, while the other two paths
						// subtract it.
						decoded[index] = (char) (table[bytes[TableCipherState.length - 1 - index] + shift] - offset);
						TableCipherState.index = index + 1;
					}
				} else if (useCharsPath) {
					decoded = new char[TableCipherState.length = chars.length];
					TableCipherState.index = 0;
					while (TableCipherState.index < TableCipherState.length) {
						int index = TableCipherState.index;
						decoded[index] = (char) (table[chars[TableCipherState.length - 1 - index] - shift] - offset);
						TableCipherState.index = index + 1;
					}
				} else {
					decoded = new char[TableCipherState.length = indices.length];
					TableCipherState.index = 0;
					while (TableCipherState.index < TableCipherState.length) {
						int index = TableCipherState.index;
						decoded[index] = (char) (table[indices[TableCipherState.length - 1 - index] - shift] - offset);
						TableCipherState.index = index + 1;
					}
				}
			}
			return new String(decoded);
		} catch (UnsupportedEncodingException e) {
			// rethrowUnchecked lets the checked UnsupportedEncodingException leave this method
			// without a throws clause.
			throw rethrowUnchecked(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original exception object is thrown
		// unchanged; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
