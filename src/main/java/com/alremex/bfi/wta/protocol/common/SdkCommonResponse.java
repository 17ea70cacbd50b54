/*
 * Response envelope for SDK operations: a return code and label, plus optional payloads such as
 * contexts, profiles, a proof, transactions, detector and factor lists, and raw storage bytes, all
 * bound by Gson. The set overloads and the ReturnCode constructor fill code and label from an
 * exception or a ReturnCode. On null input they fall back to RC_91_NETWORK for a network exception
 * and to RC_99_KO otherwise. Every other field is a plain accessor and stays null until set.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import com.ta.android.TrustedAuthentication.ReturnCode;
import com.ta.android.exception.NetworkException;
import com.ta.android.exception.ServerException;

import java.util.ArrayList;
import java.util.List;

public class SdkCommonResponse {

    @SerializedName(value = "sdkReturnCode")
    private String sdkReturnCode;

    @SerializedName(value = "sdkReturnLabel")
    private String sdkReturnLabel;

    @SerializedName(value = "seaTerminalInformation")
    private SdkTerminalInformation seaTerminalInformation;

    @SerializedName(value = "sdkContextList")
    private ArrayList<SdkContext> sdkContextList;

    @SerializedName(value = "sdkProfileList")
    private ArrayList<SdkProfile> sdkProfileList;

    @SerializedName(value = "sdkDataResponseList")
    private ArrayList<SdkDataResponse> sdkDataResponseList;

    @SerializedName(value = "sdkProof")
    private SdkProof sdkProof;

    @SerializedName(value = "sdkAuthenticationFactorList")
    private List<String> sdkAuthenticationFactorList;

    @SerializedName(value = "sdkTriggeredDetectorList")
    private List<String> sdkTriggeredDetectorList;

    @SerializedName(value = "sdkTransactionInfosList")
    private ArrayList<SdkTransaction> sdkTransactionInfosList;

    /**
     * Gson writes a byte[] as a JSON array of numbers by default.
     */
    @SerializedName(value = "storageData")
    private byte[] storageData;

    @SerializedName(value = "compromissionReportId")
    private String compromissionReportId;

    @SerializedName(value = "sdkAppNameList")
    private List<SdkAppName> sdkAppNameList;

    public String getCompromissionReportId() {
        return compromissionReportId;
    }

    public List<SdkAppName> getSdkAppNameList() {
        return sdkAppNameList;
    }

    public List<String> getSdkAuthenticationFactorList() {
        return sdkAuthenticationFactorList;
    }

    public ArrayList<SdkContext> getSdkContextList() {
        return sdkContextList;
    }

    public ArrayList<SdkDataResponse> getSdkDataResponseList() {
        return sdkDataResponseList;
    }

    public ArrayList<SdkProfile> getSdkProfileList() {
        return sdkProfileList;
    }

    public SdkProof getSdkProof() {
        return sdkProof;
    }

    public String getSdkReturnCode() {
        return sdkReturnCode;
    }

    public String getSdkReturnLabel() {
        return sdkReturnLabel;
    }

    public ArrayList<SdkTransaction> getSdkTransactionInfosList() {
        return sdkTransactionInfosList;
    }

    public List<String> getSdkTriggeredDetectorList() {
        return sdkTriggeredDetectorList;
    }

    public SdkTerminalInformation getSeaTerminalInformation() {
        return seaTerminalInformation;
    }

    public byte[] getStorageData() {
        return storageData;
    }

    /**
     * The code is always RC_91_NETWORK, but a non-null exception supplies its own label in place
     * of the one from the ReturnCode.
     */
    public void set(NetworkException e) {
        if (e!=null) {
            this.sdkReturnCode = ReturnCode.RC_91_NETWORK.getCode();
            this.sdkReturnLabel = e.getLabel();
        }else{
                set(ReturnCode.RC_91_NETWORK);

        }
    }

    /**
     * A non-null server exception supplies both code and label.
     */
    public void set(ServerException e) {
        if (e != null) {
            this.sdkReturnCode = e.getCode();
            this.sdkReturnLabel = e.getLabel();
        }else {
            set(ReturnCode.RC_99_KO);
        }
    }

    /**
     * A null argument recurses once with RC_99_KO.
     */
    public void set(ReturnCode returnCode) {
        if (returnCode != null) {
            this.sdkReturnCode = returnCode.getCode();
            this.sdkReturnLabel = returnCode.getLabel();
        }else{
            set(ReturnCode.RC_99_KO);

        }
    }

    public void setCompromissionReportId(String compromissionReportId) {
        this.compromissionReportId = compromissionReportId;
    }

    public void setSdkAppNameList(List<SdkAppName> sdkAppNameList) {
        this.sdkAppNameList = sdkAppNameList;
    }

    public void setSdkAuthenticationFactorList(List<String> sdkAuthenticationFactorList) {
        this.sdkAuthenticationFactorList = sdkAuthenticationFactorList;
    }

    public void setSdkContextList(ArrayList<SdkContext> sdkContextList) {
        this.sdkContextList = sdkContextList;
    }

    public void setSdkDataResponseList(ArrayList<SdkDataResponse> sdkDataResponseList) {
        this.sdkDataResponseList = sdkDataResponseList;
    }

    public void setSdkProfileList(ArrayList<SdkProfile> sdkProfileList) {
        this.sdkProfileList = sdkProfileList;
    }

    public void setSdkProof(SdkProof sdkProof) {
        this.sdkProof = sdkProof;
    }

    public void setSdkReturnCode(String sdkReturnCode) {
        this.sdkReturnCode = sdkReturnCode;
    }

    public void setSdkReturnLabel(String sdkReturnLabel) {
        this.sdkReturnLabel = sdkReturnLabel;
    }

    public void setSdkTransactionInfosList(ArrayList<SdkTransaction> sdkTransactionInfosList) {
        this.sdkTransactionInfosList = sdkTransactionInfosList;
    }

    public void setSdkTriggeredDetectorList(List<String> sdkTriggeredDetectorList) {
        this.sdkTriggeredDetectorList = sdkTriggeredDetectorList;
    }

    public void setSeaTerminalInformation(SdkTerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }

    /**
     * Stored by reference; later changes to the caller's array show in the response.
     */
    public void setStorageData(byte[] storageData) {
        this.storageData = storageData;
    }

    /**
     * Repeats the logic of set(ReturnCode) inline, including the RC_99_KO fallback for null.
     */
    public SdkCommonResponse(ReturnCode rc) {
        if (rc!=null) {
            this.sdkReturnCode =  rc.getCode();
            this.sdkReturnLabel = rc.getLabel();
        }else{
            set(ReturnCode.RC_99_KO);

        }
    }

    /**
     * No fallback here: null code or label is stored as given.
     */
    public SdkCommonResponse(String sdkReturnCode, String sdkReturnLabel) {
        this.sdkReturnCode = sdkReturnCode;
        this.sdkReturnLabel = sdkReturnLabel;
    }

    /**
     * Used by Gson; every field starts null.
     */
    public SdkCommonResponse() {
    }
}
