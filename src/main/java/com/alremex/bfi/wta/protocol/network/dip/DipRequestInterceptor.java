package com.alremex.bfi.wta.protocol.network.dip;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the DIP service's client. It adds nothing: each request goes on as the
 * service built it.
 */
public class DipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Returns the response unchanged, and an IOException from proceed reaches the caller.
        return chain.proceed(chain.request());
    }
}
