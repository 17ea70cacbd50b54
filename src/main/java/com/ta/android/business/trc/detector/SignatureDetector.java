/*
 * Returns a hash of the app's first signing certificate, read through the PackageManager of the
 * supplied Context; otherwise it returns a decoded fallback string. decode offsets each char by
 * key minus the static shifter, then optionally rotates and reverses the buffer, keeping its loop
 * state in DecoderState under its lock. Two static counters advance modulo 128 on each call, and
 * their parity picks the branches in getValue.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import strings.decoding.state.DecoderState;

public class SignatureDetector extends ADetector implements IDetector {

  private static int cycleCounter;
  private static int cycleIndex = 1;

  private final Context context;

  private static int shifter = 74;

  public SignatureDetector(final Context context) {
    this.context = context;
  }

  /**
   * length must not exceed the encoded string's length, and shift must not exceed length, or the
   * copies fail.
   */
  private static String decode(final int shift, final boolean reverse, final int key, final int length, final String encoded) {

    final char[] input = (encoded == null) ? null : encoded.toCharArray();
    synchronized (DecoderState.lock) {
      final char[] tmp = new char[length];

      for (DecoderState.index = 0; DecoderState.index < length; ++DecoderState.index) {
        DecoderState.current = input[DecoderState.index];
        // Each char becomes current + key - shifter in 16-bit arithmetic. For example, key 178
        // with shifter 74 adds 104.
        tmp[DecoderState.index] = (char) (DecoderState.current + key);
        tmp[DecoderState.index] -= shifter;
      }

      // Rotate left by "shift" characters
      if (shift > 0) {
        DecoderState.shift = shift;
        final char[] source = new char[length];
        System.arraycopy(tmp, 0, source, 0, length);
        // Example: length 5 and shift 2 turn abcde into cdeab, with the first two chars moved to
        // the end.
        System.arraycopy(source, 0, tmp, length - DecoderState.shift, DecoderState.shift);
        System.arraycopy(source, DecoderState.shift, tmp, 0, length - DecoderState.shift);
      }

      // Reversal runs after the rotation, so cdeab from the example above becomes baedc.
      if (reverse) {
        final char[] source = new char[length];
        for (DecoderState.index = 0; DecoderState.index < length; ++DecoderState.index) {
          source[DecoderState.index] = tmp[length - DecoderState.index - 1];
        }
        return new String(source);
      }
      return new String(tmp);
    }
  }

  @Override
  public String getValue() {
    // Default result, kept unless a hash is computed below.
    String fallback = decode(ExpandableListView.getPackedPositionChild(0L) + 6, true,
        ExpandableListView.getPackedPositionGroup(0L) + 178,
        5 - View.resolveSizeAndState(0, 0, 0), "").intern();
    try {
      final Signature[] signatures = context
          .getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
          .signatures;

      if (signatures != null) {
        // Works on a local copy of cycleCounter. Only the second value of cycleIndex, (counter +
        // 9) % 128, feeds the next step.
        int counter = cycleCounter;
        cycleIndex = (counter + 67) % 128;
        if (signatures.length > 0) {
          counter += 9;
          cycleIndex = counter % 128;
          if (counter % 2 == 0 ? signatures[1] != null : signatures[0] != null) {
            final String sign = signatures[0].toCharsString();

            if (sign != null) {
              // Trace from a cycleCounter of 0: counter is 9 (odd, so signatures[0] is checked),
              // cycleIndex is 9 and next is 130, which is even and takes the hash branch.
              final int next = cycleIndex + 121;
              cycleCounter = next % 128;

              if (next % 2 == 0) {
                if (!sign.isEmpty()) {
                  // Only a non-empty certificate string replaces the fallback.
                  fallback = hash(sign.getBytes());
                }
              } else {
                sign.isEmpty();
                // Falls through to the error value below
                throw null;
              }
            }
          }
        }
      }

    } catch (final Exception e) {
      // Any exception, including PackageManager.NameNotFoundException from the lookup, replaces
      // the result with this second decoded value.
      fallback = decode(KeyEvent.getDeadChar(0, 0) + 5, true,
          Gravity.getAbsoluteGravity(0, 0) + 178,
          MotionEvent.axisFromString("") + 6, "").intern();
    }

    return fallback;
  }

}
