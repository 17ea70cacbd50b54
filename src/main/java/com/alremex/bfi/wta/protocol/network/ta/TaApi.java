/*
 * Declares the server endpoints as Retrofit methods. Each one is a POST whose argument becomes the
 * request body, and whose declared response type tells the converter how to parse the reply. Each
 * method returns a Call that sends nothing until execute() or enqueue(). A Call runs only once,
 * and clone() gives a fresh copy for a retry. The interface holds no state, so anything one step
 * needs from an earlier step must travel inside the request objects.
 */
package com.alremex.bfi.wta.protocol.network.ta;

import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.AuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.CheckVersionAction;
import com.alremex.bfi.wta.protocol.request.OOB.containers.DeleteAuthenticationFactorRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.FinalizeAuthenticationRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.FinalizeChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetAuthentKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetChallengeKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetContextListActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetDynamicKeyboardActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetProfilListAction;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetProfileNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetSSENameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetTerminalNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetTransactionListActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitAuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitEnrollementActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.NotifyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RefusalActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterPinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SendDataActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SetProfileNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SetTerminalNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.TestAuthenticationRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UninstallSecretsActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UnregisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.VerifyMultiProfilesSendDataResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.AuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.AuthenticationFactorResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.ChangePinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.CheckVersionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.FinalizeAuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.FinalizeChangePinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetChallengeKeyActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetContextListActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetDynamicKeyboardActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetProfilListResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetProfileNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetSSENameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetTerminalNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetTransactionListActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitAuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitChangePinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitEnrollmentActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.NotifyActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RefusalActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterPinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.SendDataActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.SetProfileNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.SetTerminalNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.TestAuthenticationResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UninstallSecretsActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UnregisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UserDataActionResponse;
import com.ta.android.protocol.request.FOMOBV2Request;
import com.ta.android.protocol.request.SeaTokenCredentialRequest;
import com.ta.android.protocol.request.SeaTokenInitRequest;
import com.ta.android.protocol.request.SeaTokenPropertiesRegisterRequest;
import com.ta.android.protocol.request.SeaTokenReactivationRequest;
import com.ta.android.protocol.response.FOMOBV2Response;
import com.ta.android.protocol.response.SeaTokenCredentialResponse;
import com.ta.android.protocol.response.SeaTokenInitResponse;
import com.ta.android.protocol.response.SeaTokenPropertiesRegisterResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. The same holds for every path below.
     */
    @POST("checkVersionAction")
    Call<CheckVersionResponse> checkVersionAction(
            @Body CheckVersionAction request);

    /**
     * This is one of several steps, with finalizeAuthenticationAction, authenticationAction and
     * refusalAction below. Each step has its own request and response types, and no value passes
     * between them here.
     */
    @POST("initAuthenticationAction")
    Call<InitAuthenticationActionResponse> initAuthenticationAction(
            @Body InitAuthenticationActionRequest request);

    @POST("getContextListAction")
    Call<GetContextListActionResponse> getContextListAction(
            @Body GetContextListActionRequest request);

    @POST("getTransactionListAction")
    Call<GetTransactionListActionResponse> getTransactionListAction(
            @Body GetTransactionListActionRequest request);

    /**
     * The Java name getDynamicKeyboard differs from the path getDynamicKeyboardAction. Callers use
     * the method name, while the server sees only the path.
     */
    @POST("getDynamicKeyboardAction")
    Call<GetDynamicKeyboardActionResponse> getDynamicKeyboard(
            @Body GetDynamicKeyboardActionRequest request);

    /**
     * The method name testAutenticationAction and the path testAuthenticationAction are spelled
     * differently. Renaming the method changes no request but breaks every caller.
     */
    @POST("testAuthenticationAction")
    Call<TestAuthenticationResponse> testAutenticationAction(
            @Body TestAuthenticationRequest request);

    @POST("getChallengeKeyAction")
    Call<GetChallengeKeyActionResponse> getChallengeKeyAction(
            @Body GetChallengeKeyActionRequest request);

    @POST("userDataAction")
    Call<UserDataActionResponse> userDataAction(
            @Body UserDataActionRequest request);

    @POST("finalizeAuthenticationAction")
    Call<FinalizeAuthenticationActionResponse> finalizeAuthenticationAction(
            @Body FinalizeAuthenticationRequest request);

    @POST("refusalAction")
    Call<RefusalActionResponse> refusalAction(
            @Body RefusalActionRequest request);

    @POST("authenticationAction")
    Call<AuthenticationActionResponse> authenticationAction(
            @Body AuthenticationActionRequest request);

    @POST("registerPinAction")
    Call<RegisterPinActionResponse> registerPinAction(
            @Body RegisterPinActionRequest request);

    /**
     * FINGERPRINT is a fixed path segment, so this method and the next reach only that factor
     * type. Another factor type needs its own declaration.
     */
    @POST("authenticationFactor/FINGERPRINT/revoke")
    Call<UnregisterAFActionResponse> revokeFPAction(
            @Body UnregisterAFActionRequest request);

    /**
     * The reply is parsed as AuthenticationFactorResponse, the one type here whose name does not
     * pair with its request.
     */
    @POST("authenticationFactor/FINGERPRINT/delete")
    Call<AuthenticationFactorResponse> deleteAFAction(
            @Body DeleteAuthenticationFactorRequest request);

    /**
     * The reply type UninstallSecretsActionResponse is the only thing parsed. Any extra fields in
     * the reply are dropped by the Gson converter unless that class declares them.
     */
    @POST("uninstallSecretsAction")
    Call<UninstallSecretsActionResponse> uninstallSecretsAction(
            @Body UninstallSecretsActionRequest request);

    /**
     * seatoken/init uses request and response types from com.ta.android. It is a separate endpoint
     * from initEnrolmentAction below, despite their similar method names.
     */
    @POST("seatoken/init")
    Call<SeaTokenInitResponse> initEnrolment(
            @Body SeaTokenInitRequest request);

    /**
     * checkCredentials and reactivation share SeaTokenCredentialResponse, so changing that class
     * changes how both replies are parsed.
     */
    @POST("seatoken/credentials")
    Call<SeaTokenCredentialResponse> checkCredentials(
            @Body SeaTokenCredentialRequest request);

    /**
     * The path seatokenproperties is one segment, unlike seatoken/init and seatoken/credentials,
     * so it does not sit under seatoken/.
     */
    @POST("seatokenproperties")
    Call<SeaTokenPropertiesRegisterResponse> seaTokenProperties(
            @Body SeaTokenPropertiesRegisterRequest request);

    /**
     * The get and set pairs for profile name, terminal name and SSE name each use their own
     * request and response classes, even where the data may overlap.
     */
    @POST("getProfileNameAction")
    Call<GetProfileNameActionResponse> getProfileNameAction(
            @Body GetProfileNameActionRequest request);

    @POST("setProfileNameAction")
    Call<SetProfileNameActionResponse> setProfileNameAction(
            @Body SetProfileNameActionRequest request);

    @POST("getSSENameAction")
    Call<GetSSENameActionResponse> getSSENameAction(
            @Body GetSSENameActionRequest request);

    @POST("getTerminalNameAction")
    Call<GetTerminalNameActionResponse> getTerminalNameAction(
            @Body GetTerminalNameActionRequest request);

    @POST("setTerminalNameAction")
    Call<SetTerminalNameActionResponse> setTerminalNameAction(
            @Body SetTerminalNameActionRequest request);

    /**
     * ping uses the generic FOMOBV2Request and FOMOBV2Response types rather than an
     * action-specific pair.
     */
    @POST("ping")
    Call<FOMOBV2Response> ping(
            @Body FOMOBV2Request request);


    /**
     * The request class spells InitEnrollement and the response class spells InitEnrollment. The
     * imports must match each spelling exactly.
     */
    @POST("initEnrolmentAction")
    Call<InitEnrollmentActionResponse> initEnrolmentAction(
            @Body InitEnrollementActionRequest request);


    @POST("registerAFAction")
    Call<RegisterAFActionResponse> registerAFAction(
            @Body RegisterAFActionRequest request);

    /**
     * The reply is parsed as SeaTokenCredentialResponse, the same type checkCredentials uses,
     * while the request is SeaTokenReactivationRequest.
     */
    @POST("seatoken/reactivation")
    Call<SeaTokenCredentialResponse> reactivation(
            @Body SeaTokenReactivationRequest request);

    /**
     * Returning ResponseBody skips the converter. The caller gets the raw bytes, may read them
     * only once, and must close the body to release the connection.
     */
    @POST("getAuthentKeyAction")
    Call<ResponseBody> getAuthentKeyAction(
            @Body GetAuthentKeyActionRequest request);

    /**
     * The full generic type in the signature lets Gson parse the nested payload as
     * VerifyMultiProfilesSendDataResponseObject. Another payload shape on sendDataAction would
     * need its own method with a different type argument on the same path.
     */
    @POST("sendDataAction")
    Call<SendDataActionResponse<VerifyMultiProfilesSendDataResponseObject>> sendDataActionVerifyMultiProfiles(
            @Body SendDataActionRequest request);

    @POST("notifyAction")
    Call<NotifyActionResponse> notifyAction(
            @Body NotifyActionRequest request);

    /**
     * The PIN change runs as three calls (initChangePinAction, changePinAction,
     * finalizeChangePinAction), each with its own request and response types.
     */
    @POST("initChangePinAction")
    Call<InitChangePinActionResponse> initChangePinAction(
            @Body InitChangePinActionRequest request);

    @POST("changePinAction")
    Call<ChangePinActionResponse> changePinAction(
            @Body ChangePinActionRequest request);

    @POST("finalizeChangePinAction")
    Call<FinalizeChangePinActionResponse> finalizeChangePinAction(
            @Body FinalizeChangePinActionRequest request);

    /**
     * The capitalized method name is kept as is. The reply is parsed as UserDataActionResponse,
     * the same type userDataAction returns.
     */
    @POST("activationByTokenAndCodeAction")
    Call<UserDataActionResponse> ActivationByTokenAndCodeAction(
            @Body ActivationByTokenAndCodeActionRequest request);

    /**
     * The method is getProfileListAction, while the path and request class spell Profil.
     * GetProfilListAction, like CheckVersionAction, has no Request suffix.
     */
    @POST("getProfilListAction")
    Call<GetProfilListResponse> getProfileListAction(@Body GetProfilListAction request);
}
