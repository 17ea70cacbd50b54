/*
 * Exposes a native SDK wrapper to React Native JavaScript as the module OobSDK. Each promise-based
 * call runs on the native modules queue thread and first pushes the stored headers into the
 * wrapper. It then builds a list of key/value SdkDataRequest entries from its arguments and calls
 * the matching wrapper method. Finally it resolves the promise with the response, which Gson
 * serializes to JSON and which is then converted to a WritableMap. setHeaders fills the static
 * header list that later calls reapply. getConstants publishes the SDK return codes.
 */
package com.jalrino.sdk;

import com.facebook.common.logging.FLog;

import com.alremex.bfi.wta.high.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.jalrino.sdk.json.ReactJsonConverter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OobSdkModule extends ReactContextBaseJavaModule {

    /**
     * Obtained once in the constructor from the application context and used by every bridged
     * call.
     */
    private Wrapper mWrapper;

    private static final String TAG = "OobSDK";

    /**
     * The list is static, so every module instance in the process shares it. Nothing in this class
     * ever clears it, which is why setHeaders accepts headers only while the list is still empty.
     */
    private static ArrayList<SdkDataRequest> headers = new ArrayList<SdkDataRequest>();

    /**
     * Each promise-based call runs this before its wrapper request. Exceptions are logged and
     * swallowed, so a header failure does not stop the call that follows.
     */
    private void applySdkHeaders() {
        FLog.d(TAG, "applySdkHeaders");
        try {
            SdkCommonResponse response = this.mWrapper.setHeaders(headers);
            FLog.d(TAG, "applySdkHeaders: " + sdkCommonResponseToJSON(response));
        } catch (Exception e) {
            FLog.e(TAG, "applySdkHeaders error: " + e.getMessage(), e);
        }
    }

    /**
     * Only a JSONException thrown during conversion rejects the promise. A response that reports
     * an error still resolves, so JavaScript has to check the map's fields to tell success from
     * failure.
     */
    private static void resolvePromiseWithResponse(Promise promise, SdkCommonResponse response) {
        try {
            promise.resolve(sdkCommonResponseToMap(response));
        } catch (JSONException e) {
            FLog.e(TAG, "sdkCommonResponseToMap JSON error: " + e.getMessage(), e);
            promise.reject(e);
        }
    }

    private static String sdkCommonResponseToJSON(SdkCommonResponse response) {
        // The static gson field is initialized when the class loads, so it is already set even
        // though its declaration comes last in the class.
        return gson.toJson(response);
    }

    /**
     * The response goes through a JSON string because ReactJsonConverter takes a JSONObject.
     * Fields that Gson serializes become map keys. Null fields are dropped, because a default Gson
     * does not serialize nulls.
     */
    private static WritableMap sdkCommonResponseToMap(SdkCommonResponse response) throws JSONException {
        String json = sdkCommonResponseToJSON(response);
        JSONObject jsonObject = new JSONObject(json);
        return ReactJsonConverter.toWritableMap(jsonObject);
    }

    @Override
    public String getName() {
        // JavaScript reaches the module under this name through NativeModules.
        return "OobSDK";
    }

    public OobSdkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mWrapper = Wrapper.getInstance(reactContext.getApplicationContext());
    }

    @Override
    public Map<String, Object> getConstants() {
        // JavaScript sees these constants as ReturnCodes, a map from tag to value, and the map
        // cannot be modified.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("ReturnCodes", buildReturnCodes());
        return Collections.unmodifiableMap(constants);
    }

    private Map<String, String> buildReturnCodes() {
        Map<String, String> returnCodes = new HashMap<>();
        // If two codes share a tag, the one later in values() order overwrites the earlier one.
        for (ReturnCodeSDK returnCodeSDK : ReturnCodeSDK.values()) {
            returnCodes.put(returnCodeSDK.getTag(), returnCodeSDK.getValue());
        }
        return Collections.unmodifiableMap(returnCodes);
    }

    @ReactMethod
    public void setHeaders(ReadableArray headersArray) {
        FLog.i(TAG, "Set OOB headers");
        // Once any headers are stored, this call does nothing, even when the new array differs. An
        // empty array stores nothing, so a later call can still set headers.
        if (headers.size() > 0) {
            FLog.i(TAG, "OOB headers already set");
            return;
        }
        for (int i = 0; i < headersArray.size(); i++) {
            // Each element must be a map, and its key and value strings are copied into a new
            // SdkDataRequest.
            ReadableMap header = headersArray.getMap(i);
            SdkDataRequest headerRequest = new SdkDataRequest();
            FLog.i(TAG, "Setting header: " + header.getString("key"));
            headerRequest.setKey(header.getString("key"));
            headerRequest.setValue(header.getString("value"));
            headers.add(headerRequest);
        }
    }

    @ReactMethod
    public void checkSDK(final Promise promise) {
        // The work moves off the JavaScript thread onto the native modules queue thread, and the
        // promise is settled from there.
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "checkSDK");
                applySdkHeaders();
                SdkCommonResponse response = mWrapper.checkSDK("sdk-wta.properties");
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void getStatusActivation(final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "getStatusActivation");
                applySdkHeaders();
                SdkCommonResponse response = mWrapper.getStatusActivation();
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void getTransactions(final ReadableArray types, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "getTransactions");
                applySdkHeaders();
                // Each type becomes its own entry under the repeated key "type". For example,
                // ["a","b"] gives type=a and type=b, and an empty array sends an empty list.
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                for (int i = 0; i < types.size(); i++) {
                    SdkDataRequest type = new SdkDataRequest();
                    type.setKey("type");
                    type.setValue(types.getString(i));
                    parameters.add(type);
                }
                SdkCommonResponse response = mWrapper.getTransactions(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void getContexts(final ReadableArray transactionIds, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "getContexts");
                applySdkHeaders();
                // This has the same shape as getTransactions, with one transactionId entry per id.
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                for (int i = 0; i < transactionIds.size(); i++) {
                    SdkDataRequest transactionId = new SdkDataRequest();
                    transactionId.setKey("transactionId");
                    transactionId.setValue(transactionIds.getString(i));
                    parameters.add(transactionId);
                }
                SdkCommonResponse response = mWrapper.getContexts(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void refuse(final ReadableArray contextIds, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "refuse");
                applySdkHeaders();
                // This builds one contextId entry per id, the same list that accept builds; the
                // two calls differ only in the wrapper method they call.
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                for (int i = 0; i < contextIds.size(); i++) {
                    SdkDataRequest contextId = new SdkDataRequest();
                    contextId.setKey("contextId");
                    contextId.setValue(contextIds.getString(i));
                    parameters.add(contextId);
                }
                SdkCommonResponse response = mWrapper.refuse(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void accept(final ReadableArray contextIds, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "accept");
                applySdkHeaders();
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                for (int i = 0; i < contextIds.size(); i++) {
                    SdkDataRequest contextId = new SdkDataRequest();
                    contextId.setKey("contextId");
                    contextId.setValue(contextIds.getString(i));
                    parameters.add(contextId);
                }
                SdkCommonResponse response = mWrapper.accept(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void notifyOOB(final String type, final String detail, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "notifyOOB");
                applySdkHeaders();
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                // The list always holds exactly two entries, type and then detail, even when
                // either value is null.
                SdkDataRequest notifType = new SdkDataRequest();
                notifType.setKey("type");
                notifType.setValue(type);
                parameters.add(notifType);
                SdkDataRequest notifDetail = new SdkDataRequest();
                notifDetail.setKey("detail");
                notifDetail.setValue(detail);
                parameters.add(notifDetail);
                SdkCommonResponse response = mWrapper.notify(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void initActivation(final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "initActivation");
                applySdkHeaders();
                // initActivation passes null rather than an empty parameter list.
                SdkCommonResponse response = mWrapper.initActivation(null);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void pushActivationData(final ReadableArray pushData, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "pushActivationData");
                applySdkHeaders();
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                // Like setHeaders, each element is a map with a key and a value. These entries are
                // sent with this call only and are not stored.
                for (int i = 0; i < pushData.size(); i++) {
                    ReadableMap data = pushData.getMap(i);
                    FLog.d(TAG, "pushActivationData:" + data.getString("key"));
                    SdkDataRequest pushDataRequest = new SdkDataRequest();
                    pushDataRequest.setKey(data.getString("key"));
                    pushDataRequest.setValue(data.getString("value"));
                    parameters.add(pushDataRequest);
                }
                SdkCommonResponse response = mWrapper.pushActivationData(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void cancelActivation(final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "cancelActivation");
                applySdkHeaders();
                SdkCommonResponse response = mWrapper.cancelActivation();
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void activate(final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "activate");
                applySdkHeaders();
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                // The list stays empty, so activate sends no parameters.
                SdkCommonResponse response = mWrapper.activate(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void deactivate(final boolean definitive, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "deactivate");
                applySdkHeaders();
                // definitive is passed straight through as a boolean, not wrapped in an
                // SdkDataRequest.
                SdkCommonResponse response = mWrapper.deactivate(definitive);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void retrieveSSEInfo(final ReadableArray keys, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "retrieveSSEInfo");
                applySdkHeaders();
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                // Each name becomes an entry whose key is that name and whose value is left unset.
                for (int i = 0; i < keys.size(); i++) {
                    SdkDataRequest key = new SdkDataRequest();
                    key.setKey(keys.getString(i));
                    parameters.add(key);
                }
                SdkCommonResponse response = mWrapper.retrieveSSEInfo(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void updateSSEInfo(final String terminalName, final String seaId, final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "updateSSEInfo");
                applySdkHeaders();
                ArrayList<SdkDataRequest> parameters = new ArrayList<SdkDataRequest>();
                SdkDataRequest terminalNameRequest = new SdkDataRequest();
                // terminalName is optional, but seaId is added whatever its value. For example,
                // (null, "s1") sends one seaId entry, while ("t", "s1") sends terminalName and
                // then seaId.
                if (terminalName != null) {
                    terminalNameRequest.setKey("terminalName");
                    terminalNameRequest.setValue(terminalName);
                    parameters.add(terminalNameRequest);
                }
                SdkDataRequest seaIdRequest = new SdkDataRequest();
                seaIdRequest.setKey("seaId");
                seaIdRequest.setValue(seaId);
                parameters.add(seaIdRequest);
                SdkCommonResponse response = mWrapper.updateSSEInfo(parameters);
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    @ReactMethod
    public void getProfiles(final Promise promise) {
        this.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                FLog.d(TAG, "getProfiles");
                applySdkHeaders();
                // Apart from which method is called, the only input the wrapper gets here is the
                // header list applied just before.
                SdkCommonResponse response = mWrapper.getProfiles();
                resolvePromiseWithResponse(promise, response);
            }
        });
    }

    /**
     * Built with default settings and shared by all conversions. Gson instances can be used from
     * several threads.
     */
    private static final Gson gson = new GsonBuilder().create();

}
