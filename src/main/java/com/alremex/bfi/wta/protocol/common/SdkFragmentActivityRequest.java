/*
 * Fixes the SdkRequest context type to FragmentActivity; both constructors defer to SdkRequest.
 */
package com.alremex.bfi.wta.protocol.common;

import androidx.fragment.app.FragmentActivity;

public class SdkFragmentActivityRequest extends SdkRequest<FragmentActivity>{

    public SdkFragmentActivityRequest() {
    }

    public SdkFragmentActivityRequest(String requestId, FragmentActivity context) {
        super(requestId, context);
    }
}
