/*
 * Sends CompromissionReportData to one POST endpoint through a Retrofit client whose base URL
 * comes from decode. decode reads the static key, so the static block calls initKey before it
 * decodes DIP_URL. Each request goes through DipRequestInterceptor, and the Gson converter turns
 * the report into the request body. sendReport returns a Call without sending anything; the caller
 * runs it.
 */
package com.alremex.bfi.wta.protocol.network.dip;

import android.graphics.Color;

import decoder.runtime.strings.XorDecoderState;

import com.alremex.bfi.wta.protocol.request.dip.CompromissionReportData;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DIPService {
    private static long key;
    private static int branchSeed;
    private static final String DIP_URL;
    private static int branchCounter;

    static {
        branchCounter = 1;
        // Must come before any decode call, because decode XORs with key and would otherwise use
        // zero.
        initKey();
        DIP_URL = decode("",
                1 - Color.red(0)).intern();
        int i = branchSeed + 59;
        branchCounter = i % 128;
    }

    private Retrofit retrofit;
    private DIPApiService dipService;

    public DIPService() {
        // Every request from this client goes through the interceptor, added before build().
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DipRequestInterceptor())
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(decode("",
                        Color.argb(0, 0, 0, 0) + 1).intern())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        dipService = retrofit.create(DIPApiService.class);
    }

    // Decodes an XOR-obfuscated string; the first four decoded chars are the key block.
    private static String decode(String encoded, int variant) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorDecoderState.lock) {
            char[] decoded = XorDecoderState.decrypt(DIPService.key, chars, variant);
            XorDecoderState.cursor = 4;
            while (true) {
                int cursor = XorDecoderState.cursor;
                if (cursor >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                cursor -= 4;
                XorDecoderState.position = cursor;
                int index = XorDecoderState.cursor;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ XorDecoderState.position * DIPService.key);
                XorDecoderState.cursor++;
            }
        }
    }

    public Call<Object> sendReport(CompromissionReportData pData) {
        // branchSeed is private and never assigned here, so it stays 0 and i is 43. That is odd,
        // so the 97 branch returns the Call, and branchCounter becomes 43.
        int i = branchSeed + 43;
        branchCounter = i % 128;
        if ((i % 2 == 0 ? 16 : 97) == 97) {
            return dipService.sendReport(pData);
        }
        dipService.sendReport(pData);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void initKey() {
        key = -2781217010183727475L;
    }
}
