package com.ta.android.protocol;

import static org.junit.Assert.assertEquals;

import com.ta.android.protocol.request.SeaTokenCredentialRequest;
import com.ta.android.protocol.response.SeaTokenReactivationResponse;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit's Gson converter on the SDK's protocol classes: request objects to JSON bodies and JSON bodies back to objects. */
@RunWith(RobolectricTestRunner.class)
public class GsonConverterFactoryTest {
  /**
   * The base URL is never contacted; Retrofit needs a valid one only to build, and the converters
   * are taken straight from it.
   */
  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("https://server.invalid/")
      .addConverterFactory(GsonConverterFactory.create()).build();

  @Test
  public void convertsRequestAndResponseBodies() throws Exception {
    SeaTokenCredentialRequest request = new SeaTokenCredentialRequest();
    request.setSeaTokenId(7);
    // Empty annotation arrays: the converter is chosen by type alone, as for a plain @Body
    // parameter.
    RequestBody body = retrofit.<SeaTokenCredentialRequest>requestBodyConverter(
        SeaTokenCredentialRequest.class, new Annotation[0], new Annotation[0]).convert(request);
    Buffer sent = new Buffer();
    body.writeTo(sent);
    // The JSON name is the serialized name seatoken_id, not the Java property name.
    assertEquals("{\"seatoken_id\":7}", sent.readUtf8());
    assertEquals(MediaType.get("application/json; charset=UTF-8"), body.contentType());

    SeaTokenReactivationResponse response = retrofit.<SeaTokenReactivationResponse>responseBodyConverter(
        SeaTokenReactivationResponse.class, new Annotation[0]).convert(ResponseBody.create(
        "{\"return_code\":\"00\",\"return_label\":\"OK\",\"nb_devices\":2}", MediaType.get("application/json")));
    assertEquals("00", response.getReturnCode());
    assertEquals("OK", response.getReturnLabel());
    // Integer.valueOf keeps assertEquals on Object equality against the boxed getter value.
    assertEquals(Integer.valueOf(2), response.getNbDevices());
  }
}
