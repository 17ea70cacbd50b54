/*
 * Turns the outcomes of a fingerprint signature operation into SdkCommonResponse objects, each
 * carrying a code and label from ReturnCodeSDK. Cancellation stops listening and hands its
 * response to the stored callback, then clears the callback; the error, finish and success
 * handlers return their response instead. Finishing deletes the fingerprint keys for the given
 * finger and unregisters fingerprint status through the wrapper, mapping each of its two exception
 * types to its own code. Success wraps the signature as a single key/value data entry, whose key
 * name comes from decryptString.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;

import decoder.shared.state.MixDecoderState;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.network.Network;

import java.util.ArrayList;

public class BiometricListenerSignature extends AbstractBiometricListenerSignature {
	
	public BiometricListenerSignature(Context context, IFingerprintCallback callback, Wrapper wrapperSea, Network network,
			String hashfingerElement) {
		super(context, callback, wrapperSea, network, hashfingerElement);
	}

	@Override
	public void onCanceled() {
		SdkCommonResponse sdkCommonResponse=new SdkCommonResponse();
		
        // Listening stops before the callback check, so it stops even when no callback is set.
        stopListening();
        
        sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.AF_07_AUTHENT_CANCELED.getValue());
        sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.AF_07_AUTHENT_CANCELED.getTag());
        if (this.callback != null) {
              
              this.callback.onAuthenticationFinish(sdkCommonResponse);
              // With the callback cleared, a later cancel builds a response but notifies no one.
              this.callback = null;
              
        }
	}

	@Override
	public SdkCommonResponse onError(String errorMessage) {
		SdkCommonResponse sdkCommonResponse=new SdkCommonResponse();
		sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.AF_05_FINGERPRINT_AUTHENTICATION_ERROR.getValue());
		// Unlike the other handlers, the label here is the caller's message rather than the code's
		// tag.
		sdkCommonResponse.setSdkReturnLabel(errorMessage);
		
		return sdkCommonResponse;
	}

	@Override
	protected SdkCommonResponse onFinish(String finger) {
		SdkCommonResponse sdkCommonResponse=new SdkCommonResponse();
		// A null finger skips both wrapper calls and reports a technical error.
		if(finger == null){
			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getValue());
 			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getTag());
		}else{
			try{
				
				// Keys are deleted before status is unregistered; if deletion throws,
				// unregistering is skipped and the response never gets OK.
				wrapperSea.deleteFingerprintKeys(finger);
				wrapperSea.unregisterFingerprintStatus();
				
				sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getValue());
				sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getTag());
			}catch (WTALowException re) { 
	 			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getValue());
	 			sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getTag());
			}catch (IntegrityException ie) {
 	 			// The exception's own label is passed through instead of a fixed tag.
 	 			sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_SDK_INTEGRITY.getValue());
	 			sdkCommonResponse.setSdkReturnLabel(ie.getLabel());
			}
		}
	return sdkCommonResponse;
		
	}

	@Override
	public SdkCommonResponse onSucceeded(String signature) {
		SdkCommonResponse sdkCommonResponse=new SdkCommonResponse();
		ArrayList<SdkDataResponse> sdkDataResponseList=new ArrayList<SdkDataResponse>();
		SdkDataResponse sdkDataResponse=new SdkDataResponse();
		long uptimeMillis = SystemClock.uptimeMillis();
		// The arguments fold down to fixed values: uptime is positive, so the sign term is 1 and
		// rotation is 1 - 1 = 0; Color.rgb(0, 0, 0) is -16777216, so chA is (char) 0.
		sdkDataResponse.setKey(decryptString(((uptimeMillis < 0L) ? -1 : (uptimeMillis == 0L) ? 0 : 1) - 1, "", "",
				(char) (-16777216 - Color.rgb(0, 0, 0)), "").intern());
		sdkDataResponse.setValue(signature);
		sdkDataResponseList.add(sdkDataResponse);
		sdkCommonResponse.setSdkDataResponseList(sdkDataResponseList);
		
		sdkCommonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getValue());
        sdkCommonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getTag());
    return sdkCommonResponse;
	}
	private static int opCounter = 1;

    private static int lastOpSlot = 0;
    /**
     * seedKey and charKey stay zero, so in the final XOR only the low 16 bits of xorKey change the
     * char written.
     */
    private static int xorKey = 1052434177;
    private static long seedKey = 0L;
    private static char charKey = '\0';

    // Decodes an obfuscated string constant with a keyed mixing sequence.
    private static String decryptString(int rotation,String strA,String strB,char chA,String input){
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] charsB = strB != null ? strB.toCharArray() : null;
        char[] charsA = strA != null ? strA.toCharArray() : null;

        // Each step writes the shared static position and mixChar of MixDecoderState, so the lock
        // serializes every decoder that uses them.
        synchronized (MixDecoderState.lock) {
            char[] stateB = charsB.clone();
            char[] stateA = charsA.clone();
            // With chA 0 and rotation 0, as passed from onSucceeded, these two adjustments leave
            // the state unchanged; both state arrays need at least four chars, since indexes run
            // mod 4.
            stateB[0] ^= chA;
            stateA[2] += (char) rotation;
            int length = inputChars.length;
            char[] output = new char[length];
            for (MixDecoderState.position = 0; MixDecoderState.position < length; MixDecoderState.position++) {
                int a = 2;
                int c = 3;
                // The product-plus-sum is split: the remainder mod 65535 becomes the new stateB
                // slot, and the quotient becomes a carry in stateA. For example, stateB 1 and
                // stateA 5 give 32723, so the remainder is 32723 and the carry is 0.
                MixDecoderState.mixChar = (char) ((32718 * stateB[MixDecoderState.position % 4] + stateA[(MixDecoderState.position + a) % 4]) % 65535);
                stateA[(MixDecoderState.position + c) % 4] = (char) ((32718 * stateB[(MixDecoderState.position + c) % 4] + stateA[(MixDecoderState.position + a) % 4]) / 65535);
                stateB[(MixDecoderState.position + c) % 4] = MixDecoderState.mixChar;
                // The stateB slot just written keys output char i, so each char depends on every
                // mixing step before it.
                output[MixDecoderState.position] = (char) (inputChars[MixDecoderState.position] ^ (stateB[(MixDecoderState.position + c) % 4] ^ seedKey ^ xorKey ^ charKey));
            }
            return new String(output);
        }

    }
}
