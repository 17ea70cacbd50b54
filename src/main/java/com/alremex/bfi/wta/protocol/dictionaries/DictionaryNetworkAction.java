package com.alremex.bfi.wta.protocol.dictionaries;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import decoder.strings.state.DecoderState;
import decoder.strings.state.XorDecoderState;

/**
 * Liste des commandes à envoyer au serveur WTA
 */
public class DictionaryNetworkAction {

	/**
	 * Each constant is assigned exactly once in the static block below, from a decodeWithKey or
	 * decodeWithTable call whose result is interned.
	 */
	public static final String INITENROLMENTACTION;

	public static  final String INITENROLMENT;
	public static  final String PING;
	public static  final String REACTIVATION;
	public static  final String SEATOKENPROPERTIES;

	//Action lors de changement de code
	public final static String CHANGEPINACTION;
	public final static String INITCHANGEPINACTION;
	public final static String FINALIZECHANGEPINACTION;

	//Action pour l'authentification
	public final static String AUTHENTICATIONACTION;
	public final static String INITAUTHENTICATIONACTION;
	public final static String FINALIZEAUTHENTICATION;
	public final static String CHECKCREDENTIALS;
	public final static String REFUSALACTION;
	public final static String TESTAUTHENTICATIONACTION;
	public final static String GETCHALLENGEKEYACTION;
	public final static String GETAUTHENTKEYACTION;

	//Acction pour s'enregistrer
	public final static String REGISTERPINACTION;
	public final static String ACTIVATEBYTOKENANDCODEACTION;
	public final static String USERDATAACTION;
	public final static String GETDYNAMICKEYBOARD;

	public final static String GETCONTEXTLISTACTION;
	public final static String SENDDATAACTION;

	public final static String SETTERMINALNAMEACTION;
	public final static String GETTERMINALNAMEACTION;
	public final static String UNINSTALLSECRETSACTION;
	public final static String GETTRANSACTIONLISTACTION;

	//Actions gérant le multi-profile
	public final static String GETSSENAMEACTION;
	public final static String GETPROFILLISTACTION;
	public final static String SETPROFILENAMEACTION;
	public final static String GETPROFILENAMEACTION;

	public final static String REGISTERAFACTION;
	public final static String INITREGISTERAFACTION;

	//Action pour la notification
	public final static String NOTIFYACTION;

    public final static String DELETEFPACTION;
	public final static String REVOKEFPACTION;

    public final static String CHECKVERSIONACTION;


	/**
	 * Lookup table read by decodeWithTable; each decoded char is a table entry minus charOffset.
	 */
	private static  char[] charTable;
	private static  int charOffset;

	/**
	 * Key mixed into every char by decodeWithKey; the product offset * decryptKey is a long, and
	 * the cast to char keeps only its low 16 bits.
	 */
	private static  long decryptKey;

	/**
	 * When true, decodeWithTable reads the byte input; it is tested before charsMode, so it wins
	 * when both are set.
	 */
	private static boolean bytesMode;
	private static boolean charsMode;
	private static int stateSeed;
	private static int initState;

	static {
		// initState is set to 1 here and overwritten at the end of this block.
		initState = 1;
		// Must run before any decode call, because both decoders read decryptKey, charTable,
		// charOffset and the mode flags, which would otherwise still hold their defaults (0, null,
		// false).
		initDecodeState();
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The nested ternary yields the sign of the value: 1 when positive, 0 when zero, -1 when
		// negative; the same pattern recurs below for floats and longs.
		REACTIVATION = decodeWithKey("",
				scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern();
		float length = PointF.length(0.0F, 0.0F);
		// PointF.length(0, 0) is 0, so its sign is 0 and the shift is 127 - 0 = 127.
		SEATOKENPROPERTIES = decodeWithTable(null,
				"",
				null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
		CHECKCREDENTIALS = decodeWithKey("",
				-TextUtils.lastIndexOf("", '0', 0)).intern();
		INITENROLMENT = decodeWithTable(null, "", null,
				127 - ExpandableListView.getPackedPositionType(0L)).intern();
		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		PING = decodeWithTable(null, "", null,
				128 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)).intern();
		float maxVolume = AudioTrack.getMaxVolume();
		SENDDATAACTION = decodeWithKey("",
				maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern();
		FINALIZECHANGEPINACTION = decodeWithTable(null,
				"",
				null, 127 - Gravity.getAbsoluteGravity(0, 0)).intern();
		// Any pressed-state duration below 65536 shifts right by 16 to 0, giving a shift of 127;
		// the other ViewConfiguration values shifted by 8, 16 or 24 bits below follow the same
		// rule.
		CHANGEPINACTION = decodeWithTable(null,
				"", null,
				(ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern();
		INITCHANGEPINACTION = decodeWithKey("",
				TextUtils.getTrimmedLength("") + 1).intern();
		float length1 = PointF.length(0.0F, 0.0F);
		SETTERMINALNAMEACTION = decodeWithKey("",
				(length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1).intern();
		float complexToFloat = TypedValue.complexToFloat(0);
		GETTERMINALNAMEACTION = decodeWithKey("",
				1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
		SETPROFILENAMEACTION = decodeWithKey("",
				-TextUtils.lastIndexOf("", '0', 0, 0)).intern();
		float minVolume = AudioTrack.getMinVolume();
		GETPROFILENAMEACTION = decodeWithKey("",
				1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
		GETSSENAMEACTION = decodeWithTable(null,
				"",
				null, (ViewConfiguration.getScrollBarSize() >> 8) + 127).intern();
		GETPROFILLISTACTION = decodeWithTable(null,
				"",
				null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127).intern();
		// Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, so the variant is
		// 1 - 0 = 1.
		UNINSTALLSECRETSACTION = decodeWithKey("",
				1 - Drawable.resolveOpacity(0, 0)).intern();
		float minVolume1 = AudioTrack.getMinVolume();
		CHECKVERSIONACTION = decodeWithTable(null,
				"",
				null, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 127).intern();
		FINALIZEAUTHENTICATION = decodeWithTable(null,
				"",
				null, View.getDefaultSize(0, 0) + 127).intern();
		AUTHENTICATIONACTION = decodeWithKey("",
				-TextUtils.indexOf("", '0', 0)).intern();
		REFUSALACTION = decodeWithTable(null, "", null,
				View.MeasureSpec.getMode(0) + 127).intern();
		// The variant is the sign of the process CPU time, so it depends on the running process
		// rather than on a constant.
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		GETTRANSACTIONLISTACTION = decodeWithKey("",
				elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern();
		GETCONTEXTLISTACTION = decodeWithTable(null,
				"",
				null, TextUtils.indexOf("", "", 0, 0) + 127).intern();
		DELETEFPACTION = decodeWithKey("",
				(ViewConfiguration.getTapTimeout() >> 16) + 1).intern();
		INITAUTHENTICATIONACTION = decodeWithKey("",
				(ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern();
		REVOKEFPACTION = decodeWithKey("",
				(ViewConfiguration.getTapTimeout() >> 16) + 1).intern();
		// Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216; adding 16777217
		// gives a variant of 1.
		REGISTERAFACTION = decodeWithKey("",
				Color.rgb(0, 0, 0) + 16777217).intern();
		INITREGISTERAFACTION = decodeWithTable(null,
				"",
				null, 127 - TextUtils.indexOf("", "", 0, 0)).intern();
		NOTIFYACTION = decodeWithTable(null, "", null,
				126 - MotionEvent.axisFromString("")).intern();
		// Color.argb(0, 0, 0, 0) is 0, so the shift is 127.
		TESTAUTHENTICATIONACTION = decodeWithTable(null,
				"",
				null, Color.argb(0, 0, 0, 0) + 127).intern();
		long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
		GETAUTHENTKEYACTION = decodeWithKey("",
				elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1).intern();
		GETCHALLENGEKEYACTION = decodeWithTable(null,
				"",
				null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127).intern();
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		REGISTERPINACTION = decodeWithKey("",
				zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern();
		ACTIVATEBYTOKENANDCODEACTION = decodeWithTable(null,
				"",
				null, Color.red(0) + 127).intern();
		USERDATAACTION = decodeWithTable(null, "",
				null, 126 - TextUtils.lastIndexOf("", '0')).intern();
		GETDYNAMICKEYBOARD = decodeWithTable(null,
				"",
				null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127).intern();
		// A packed child position sets the top bit, so the long is negative; its sign is -1, and
		// negating it gives a variant of 1.
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		INITENROLMENTACTION = decodeWithKey("",
				-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
		// stateSeed is never assigned in this class, so it keeps its default 0 and initState
		// becomes 15 % 128 = 15.
		int nextState = stateSeed + 15;
		initState = nextState % 128;
	}

	
	/**
	 * decode using the XOR key
	 * @param encoded: encoded data
	 * @param variant: value passed to the key decoder
	 * @return decoded string
	 */
	private static String decodeWithKey(final String encoded, final int variant) {
		char[] data = encoded != null ? encoded.toCharArray() : null;
		// XorDecoderState.index and offset are shared static fields, so the whole loop must hold
		// the lock or concurrent callers would overwrite each other's position.
		synchronized(XorDecoderState.lock) {
			char[] decoded = XorDecoderState.decode(decryptKey, data, variant);
			// the first four chars are the key stream prefix and are not returned
			for (XorDecoderState.index = 4; XorDecoderState.index < decoded.length; XorDecoderState.index++) {
				// offset counts from 0 at the first returned char; for index 6 the offset is 2,
				// and the char is XORed with decoded[2] and with the low 16 bits of 2 *
				// decryptKey.
				XorDecoderState.offset = XorDecoderState.index - 4;
				int pos = XorDecoderState.index;
				decoded[pos] = (char) (decoded[pos] ^ decoded[pos % 4] ^ XorDecoderState.offset * decryptKey);
			}
			// The decoded array must hold at least four chars; a shorter one gives a negative
			// count and the String constructor throws.
			return new String(decoded, 4, decoded.length - 4);
		}
	}
	
	/**
	 * decode through the character table, reading the source in reverse order
	 * @param encodedChars: encoded data as chars
	 * @param encoded: encoded data as bytes
	 * @param intArray: decoding indices
	 * @param shift: shift applied to the table indices
	 * @return decoded string
	 */
	private static  String decodeWithTable(
			final String encodedChars,
			final String encoded,
			final int[] intArray,
			final int shift) {
		try {
			byte[] data = encoded != null ? encoded.getBytes("") : null;
			char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
			// DecoderState.index and length are shared static fields, so each branch runs under
			// the lock.
			synchronized(DecoderState.lock) {
				char[] table = charTable;
				int offset = charOffset;
				if (bytesMode) {
					char[] res = new char[DecoderState.length = data.length];
					for (DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++) {
						int j = DecoderState.index;
						// The source is read back to front: for a length of 3, res[0] comes from
						// data[2]. Java bytes are signed, so a byte of -5 with shift 127 reads
						// table index 122.
						res[j] = (char) (table[data[DecoderState.length - 1 - j] + shift] - offset);
					}
					return new String(res);
				}
				// The char and int branches subtract the shift, while the byte branch adds it.
				if (charsMode) {
					char[] res = new char[DecoderState.length = chars.length];
					for (DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++) {
						int j = DecoderState.index;
						res[j] = (char) (table[chars[DecoderState.length - 1 - j] - shift] - offset);
					}
					return new String(res);
				}
				char[] res = new char[DecoderState.length = intArray.length];
				for (DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++) {
					int j = DecoderState.index;
					res[j] = (char) (table[intArray[DecoderState.length - 1 - j] - shift] - offset);
				}
				return new String(res);
			}
		} catch (Throwable t) { // UnsupportedEncodingException
			// Any Throwable, including a checked one, leaves this method unwrapped; the throw
			// keyword only satisfies the compiler, since rethrowUnchecked never returns normally.
			throw rethrowUnchecked(t);
		}
	}
	
	/**
	 * Sets the state that the static block relies on; both mode flags become true, so
	 * decodeWithTable takes its byte branch.
	 */
	static void initDecodeState() {
		decryptKey = 1931504603305368307L;
		bytesMode = true;
		charTable = new char[]{};
		charsMode = true;
		charOffset = 139;
	}

	/**
	 * Because T is erased, the cast is not checked at run time, so a checked exception is thrown
	 * without being declared or wrapped.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T)t;
	}	
}
