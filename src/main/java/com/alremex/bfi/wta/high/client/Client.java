/*
 * Holds the collaborators a client session works with. The constructor wires the Android context
 * and the Wrapper, then builds Business, CodeErrorGetter, ConfReader and TermInfosWrapper.
 * TaService and ConfigurationData arrive later through setters. The static initializer fills the
 * key constants and decodes TA_SDK and TA_SERVER through decodeString, under
 * DeltaCipherState.lock. The static index and counter change on each accessor call, and their
 * parity decides whether the accessor completes or throws.
 */
package com.alremex.bfi.wta.high.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import codec.shared.state.DeltaCipherState;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.common.ConfReader;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.TermInfosWrapper;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.Business;

public class Client {

    /**
     * Starts at 1. Each write reduces it modulo 128, so it stays within 0..127.
     */
    private static int index = 1;

    private static int counter;

    /**
     * initTables must run before any decodeString call, because decoding reads byteKeys, offset,
     * xorKey and base.
     */
    private static byte byteKeys[]; private static short shortKeys[];private static int xorKey; private static int offset;private static int base;    static void initTables(){byteKeys = new byte[]{};offset = 30;
        xorKey = -559929761;base = 1371663522;}
    // Each character is the previous one plus a masked table entry, read backwards
    private static String decodeString(byte key, int xor, int shift, short initValue, int position) {
        synchronized (DeltaCipherState.lock){
            StringBuilder result = new StringBuilder();byte byteKeysTab[] = byteKeys;short shortKeysTab[] = shortKeys;
            // For example, shift 5 with offset 30 asks for 35 characters. A count of zero or below
            // yields an empty string.
            int length = shift + offset;
            boolean isByte = length == -1;
            // When the count comes from the table, the byte table is used if it exists and the
            // short table otherwise.
            if(isByte &&( byteKeysTab != null)){ length = (byte) (byteKeysTab[position+base] + offset); } else if(isByte){length = (short) (shortKeysTab[position+base]  + offset);}
            if(length>0)
            for (DeltaCipherState.position = (isByte ? 1 : 0) + position+base+length-2, DeltaCipherState.current =  (char) (xor+xorKey), result.append(DeltaCipherState.current), DeltaCipherState.previous = DeltaCipherState.current, DeltaCipherState.index = 1; DeltaCipherState.index < length; DeltaCipherState.index++) {
                // The byte table takes precedence; the short table is read only when byteKeys is
                // null.
                if( byteKeysTab != null)
                    DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte)(byteKeysTab[DeltaCipherState.position--] + initValue) ^ key));
                else
                    DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short)(shortKeysTab[DeltaCipherState.position--] + initValue) ^ key));
                result.append(DeltaCipherState.current);
            // Each step builds on the character just produced, so a wrong entry corrupts every
            // later character.
            DeltaCipherState.previous = DeltaCipherState.current;
            }
            return result.toString();
        }
    }


    /**
     * Assigned once in the static initializer and interned.
     */
    public static final String TA_SDK;
    public static final String TA_SERVER;

    protected final double MEMORYPLACEFORKEYS = 2.097152E06;

    protected Business business;

    protected CodeErrorGetter codeErrorGetter;

    protected Context context;

    public Wrapper wrapperSea;

    protected ConfReader confReader;

    protected TaService taService;

    protected ConfigurationData configurationData;

    protected TermInfosWrapper termInfosWrapper;

    /**
     * taService and configurationData stay null until their setters run. ConfReader and
     * TermInfosWrapper receive the same Wrapper stored here.
     */
    public Client(Wrapper wrapperSea, Context context) {

        this.context = context;
        this.wrapperSea = wrapperSea;
        business = Business.getInstance(context);
        codeErrorGetter = new CodeErrorGetter();
        confReader = new ConfReader(context, wrapperSea);
        termInfosWrapper = new TermInfosWrapper(wrapperSea);
    }

    /**
     * Rewrites counter but never index. Returns the field when index is odd (index + 69 is even);
     * otherwise it reaches throw null and raises a NullPointerException.
     */
    public ConfigurationData getConfigurationData() {
        int seed = index;
        int step = seed + 39;
        counter = step % 128;
        int nextStep = seed + 69;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return this.configurationData;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns when index is odd (index + 9 is even). On return it advances index to ((index + 9) %
     * 128 + 113) % 128; otherwise it throws.
     */
    public TaService getTaService() {
        int step = index + 9;
        int state = step % 128;
        counter = state;
        if ((step % 2 != 0 ? 51 : 1) == 1) {
            state += 113;
            index = state % 128;
            return this.taService;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The field is stored before the parity check, so it is kept even when index + 121 is odd and
     * the division by zero raises ArithmeticException.
     */
    public void setConfigurationData(ConfigurationData configurationData) {
        int step = counter + 111;
        int state = index = step % 128;
        this.configurationData = configurationData;
        int nextStep = state + 121;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 67 : 81) != 67) {
            return;
        }
        try {
            int quotient = 42 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Also stores the field first. Odd index + 43 sets flag to 0 and leads to the division by
     * zero.
     */
    public void setTaService(TaService taService) {
        int step = index + 43;
        counter = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        this.taService = taService;
        if (flag == 0) {
            try {
                int quotient = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static {
        // Must come first, because both decodeString calls below read the values it sets.
        initTables();
        byte sdkKey = (byte) (-78 - TextUtils.getOffsetBefore("", 0));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Each argument is a constant adjusted by a platform call on empty or zero input, and the
        // string is interned after decoding.
        TA_SDK = decodeString(sdkKey, (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 559929845,
                KeyEvent.keyCodeFromString("") - 24, (short) (ImageFormat.getBitsPerPixel(0) + 1),
                -1371663522 - Color.blue(0)).intern();
        TA_SERVER = decodeString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 69), 559929845 - Color.red(0),
                TextUtils.getOffsetAfter("", 0) - 21, (short) View.getDefaultSize(0, 0),
                -1371663517 - TextUtils.getTrimmedLength("")).intern();
        // Runs after both strings are decoded, moving index from counter.
        int step = counter + 57;
        index = step % 128;
    }
}
