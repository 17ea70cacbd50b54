package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.response.object.AuthenticationFactorChallenge;

import java.util.List;

/**
 * SeaToken Initiation Response
 */
public class SeaTokenInitResponse extends FOMOBV2Response {

    /**
     * Gson builds each element from the declared AuthenticationFactorChallenge type, so subclass
     * fields such as dvk_positions are not filled in without custom handling.
     */
    @SerializedName("authentication_factor_authentication_challenge_list")
    private List<AuthenticationFactorChallenge> authenticationFactorAuthenticationChallengeList;
    /**
     * Kept as a String; the enrolment transaction id is not parsed.
     */
    @SerializedName("enrolment_transaction_id")
    private String enrolmentTransactionId;
    /**
     * Boxed Integer, so it is null when the response has no id.
     */
    @SerializedName("seatoken_id")
    private Integer seaTokenId;

    /**
     * Gets the list of authentication factors challenges.
     *
     * @return the list of authentication factors challenges
     */
    public List<AuthenticationFactorChallenge> getAuthenticationFactorAuthenticationChallengeList() {
        return authenticationFactorAuthenticationChallengeList;
    }

    /**
     * Gets the enrolment transaction id.
     *
     * @return the enrolment transaction id
     */
    public String getEnrolmentTransactionId() {
        return enrolmentTransactionId;
    }

    /**
     * Gets the SeaToken ID
     *
     * @return the SeaToken ID
     */
    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    /**
     * Sets the list of authentication factors challenges.
     *
     * @param authenticationFactorAuthenticationChallengeList the list of authentication factors challenges
     */
    public void setAuthenticationFactorAuthenticationChallengeList(List<AuthenticationFactorChallenge> authenticationFactorAuthenticationChallengeList) {
        this.authenticationFactorAuthenticationChallengeList = authenticationFactorAuthenticationChallengeList;
    }

    /**
     * Sets the enrolment transaction id.
     *
     * @param enrolmentTransactionId the enrolment transaction id
     */
    public void setEnrolmentTransactionId(String enrolmentTransactionId) {
        this.enrolmentTransactionId = enrolmentTransactionId;
    }

    /**
     * Sets the SeaToken ID
     *
     * @param seaTokenId the SeaToken ID
     */
    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }

}
