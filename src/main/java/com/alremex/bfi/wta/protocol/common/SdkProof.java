/*
 * Carries a proof string and the key/value metadata entries that accompany it, bound by Gson to
 * the keys proof and sdkMetaContextProofList. Both are plain fields with no checks, and the list
 * is returned as stored.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SdkProof {

    @SerializedName(value = "proof")
    private String proof;

    @SerializedName(value = "sdkMetaContextProofList")
    private ArrayList<SdkMetaContext> sdkMetaContextProofList;

    public String getProof() {
        return proof;
    }

    public ArrayList<SdkMetaContext> getSdkMetaContextProofList() {
        return sdkMetaContextProofList;
    }

    public void setProof(String proof) {
        this.proof = proof;
    }

    public void setSdkMetaContextProofList(ArrayList<SdkMetaContext> sdkMetaContextProofList) {
        this.sdkMetaContextProofList = sdkMetaContextProofList;}
}
