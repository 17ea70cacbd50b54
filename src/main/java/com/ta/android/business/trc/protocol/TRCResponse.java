/*
 * Holds a result string, a script and a success flag, and turns them into one JSON reply.
 * getResult serializes the script to JSON text with Gson, nests that text with the result in a
 * TRCResponseString inside a TRCResponseContainer, and serializes the container again. Each
 * outcome is recorded as a success or failure on a monitoring event. The static counters are
 * shared by all instances and are stepped modulo 128 by most accessors and setters. The private
 * decoder keeps its scratch values in shared static state guarded by one lock.
 */
package com.ta.android.business.trc.protocol;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import cipher.runtime.state.DigraphCipherState;
import com.google.gson.Gson;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

public class TRCResponse {

	private String result;
	/**
	 * Starts as an empty script, so a fresh response serializes with empty "lines" and "res"
	 * arrays rather than a missing script.
	 */
	private TRCScript script = new TRCScript();
	private boolean success = false;
	/**
	 * Static, so every instance reads and rewrites the same counter; after its first update it
	 * stays in 0..127.
	 */
	private static int sequenceState;
	private static int sequenceIndex = 1;
	private static char[] cipherAlphabet = {};
	/**
	 * Side of the square grid: a char value v sits at row v / size and column v % size, so with 4
	 * the value 9 is row 2, column 1.
	 */
	private static char gridSize = 4;

	/**
	 * Decodes an obfuscated string: digraph substitution over the alphabet, then an XOR mask.
	 */
	private static String decryptString(byte keyIndex, int length, String encoded) {
		char[] data;
		if(encoded != null) {
			data = encoded.toCharArray();
		} else {
			data = null;
		}
		// The loop index and the row and column scratch values live in DigraphCipherState statics,
		// so concurrent calls would overwrite each other's positions without this lock.
		synchronized (DigraphCipherState.lock) {
			char[] alphabet = cipherAlphabet;
			char size = gridSize;
			char[] output = new char[length];
			int pairLength = 0;
			// With an odd length the last char has no partner and is only shifted down by
			// keyIndex; for example, length 5 gives pairLength 4 and output[4] = data[4] -
			// keyIndex.
			if(length % 2 != 0) {
				pairLength = length - 1;
				output[pairLength] = (char)(data[pairLength] - keyIndex);
			} else {
				pairLength = length;
			}

			int position;
			if(pairLength > 1) {
				for(DigraphCipherState.index = 0; DigraphCipherState.index < pairLength; DigraphCipherState.index += 2) {
					DigraphCipherState.first = data[DigraphCipherState.index];
					DigraphCipherState.second = data[DigraphCipherState.index + 1];
					// Two equal chars cannot be treated as two distinct grid cells, so both are
					// shifted by keyIndex like the leftover char.
					if(DigraphCipherState.first == DigraphCipherState.second) {
						output[DigraphCipherState.index] = (char)(DigraphCipherState.first - keyIndex);
						output[DigraphCipherState.index + 1] = (char)(DigraphCipherState.second - keyIndex);
					} else {
						DigraphCipherState.firstRow = DigraphCipherState.first / size;
						DigraphCipherState.firstColumn = DigraphCipherState.first % size;
						DigraphCipherState.secondRow = DigraphCipherState.second / size;
						DigraphCipherState.secondColumn = DigraphCipherState.second % size;
						if(DigraphCipherState.firstColumn == DigraphCipherState.secondColumn) {
							// same column: step both rows back by one
							DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
							// Adding size - 1 instead of subtracting 1 keeps the value
							// non-negative before the modulo, so row 0 wraps to (0 + 4 - 1) % 4 =
							// 3.
							DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
							int firstCell = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
							int secondCell = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
							output[DigraphCipherState.index] = alphabet[firstCell];
							output[DigraphCipherState.index + 1] = alphabet[secondCell];
						} else if(DigraphCipherState.firstRow == DigraphCipherState.secondRow) {
							// same row: step both columns back by one
							DigraphCipherState.firstColumn = (DigraphCipherState.firstColumn + size - 1) % size;
							DigraphCipherState.secondColumn = (DigraphCipherState.secondColumn + size - 1) % size;
							int firstCell = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
							int secondCell = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
							output[DigraphCipherState.index] = alphabet[firstCell];
							output[DigraphCipherState.index + 1] = alphabet[secondCell];
						} else {
							// rectangle: swap the columns
							int firstCell = DigraphCipherState.firstRow * size + DigraphCipherState.secondColumn;
							int secondCell = DigraphCipherState.secondRow * size + DigraphCipherState.firstColumn;
							output[DigraphCipherState.index] = alphabet[firstCell];
							output[DigraphCipherState.index + 1] = alphabet[secondCell];
						}
					}
				}
			}

			// The mask runs after substitution over every position, including the odd leftover, so
			// shifted chars end as (data - keyIndex) ^ 0x359a.
			for(position = 0; position < length; ++position) {
				output[position] = (char)(output[position] ^ 0x359a);
			}

			return new String(output);
		}
	}

	/**
	 * Returns the container JSON, in which the script appears as an embedded JSON string inside
	 * "items". It returns null, with a failed event, when the script JSON, the result or the final
	 * serialization is null.
	 */
	public String getResult() {
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TATRC.getTag(), Monitor.Method.GET_RESULT);
		String json = null;
		Gson serializer = new Gson();
		String scriptJson = serializer.toJson(this.script);
		String result = this.result;
		if(scriptJson == null) {
			sequenceState = (sequenceIndex + 11) % 128;
			event.appendMessage(decryptString((byte)(84 - ExpandableListView.getPackedPositionType(0L)), 12 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern());
			event.fail();
		} else if(result == null) {
			sequenceState = (sequenceIndex + 83) % 128;
			event.appendMessage(decryptString((byte)(64 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 12 - (ViewConfiguration.getTapTimeout() >> 16), "").intern());
			event.fail();
			sequenceIndex = (sequenceState + 77) % 128;
		} else {
			// Only reached with both parts present, so the container never holds a null result or
			// script.
			TRCResponseString responseString = new TRCResponseString();
			responseString.setResult(result);
			responseString.setScript(scriptJson);
			TRCResponseContainer container = new TRCResponseContainer();
			container.setItems(responseString);
			json = serializer.toJson(container);
			if(json != null) {
				event.success();
			} else {
				event.appendMessage(decryptString((byte)(110 - (ViewConfiguration.getTouchSlop() >> 8)), 12 - ExpandableListView.getPackedPositionType(0L), "").intern());
				event.fail();
			}
		}

		return json;
	}

	public TRCScript getScript() {
		int next = sequenceState + 103;
		sequenceIndex = next % 128;
		TRCScript script = this.script;
		if(next % 2 == 0) {
			// trap branch: raises ArithmeticException
			int trap = 98 / 0;
		}
		return script;
	}

	public boolean isSuccess() {
		int state = sequenceState;
		sequenceIndex = (state + 43) % 128;
		boolean success = this.success;
		int next = state + 15;
		sequenceIndex = next % 128;
		if(next % 2 != 0) {
			return success;
		}
		throw null;
	}

	public void setResult(String result) {
		int next = sequenceIndex + 43;
		int state = next % 128;
		sequenceState = state;
		// The field is assigned before the counter checks, so the new result is stored whichever
		// branch follows.
		this.result = result;
		if(next % 2 != 0) {
			// trap branch: raises ArithmeticException
			int trap = 8 / 0;
		}
		state += 25;
		sequenceIndex = state % 128;
		if(state % 2 == 0) {
			// trap branch: raises ArithmeticException
			int trap = 82 / 0;
		}
	}

	public void setSuccess(boolean success) {
		int next = sequenceIndex + 87;
		sequenceState = next % 128;
		this.success = success;
		if(next % 2 == 0) {
			return;
		}
		throw null;
	}
}
