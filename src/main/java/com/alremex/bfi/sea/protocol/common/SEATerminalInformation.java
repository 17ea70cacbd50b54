/*
 * Holds the device and app description that Gson maps to and from JSON, with each field bound to
 * the key in its @SerializedName, and builds a signature string from four of those fields. Every
 * getter and setter also advances the two static counters, sequenceIndex and sequenceState, by
 * adding a fixed odd number to one and storing the sum modulo 128 in the other. The parity of such
 * a sum picks the branch the method takes, so the outcome of one call depends on the calls made
 * before it on any instance. toStringForSignature gets its format string through decodeString,
 * which does its work under a lock shared with XorDecoderState.
 */
package com.alremex.bfi.sea.protocol.common;

import android.media.AudioTrack;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import protection.runtime.strings.XorDecoderState;

public class SEATerminalInformation {

    // Key used by the string constant decoder.
    private static long decodeKey = 4972450036356608450L;
    // Counters that drive the inserted branch predicates.
    private static int sequenceIndex = 1;
    /**
     * Starts at 0 by default while sequenceIndex starts at 1; both are static and unsynchronized,
     * so every instance and thread shares them.
     */
    private static int sequenceState;

    @SerializedName("appName")
    private String appName;
    @SerializedName("appIdent")
    private String appIdent;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("osName")
    private String osName;
    @SerializedName("osVersion")
    private String osVersion;
    /**
     * The key keeps the spelling ipAdress, matching the field, so a payload that spells the key
     * any other way leaves this field null.
     */
    @SerializedName("ipAdress")
    private String ipAdress;
    @SerializedName("lang")
    private String lang;
    @SerializedName("udid")
    private String udid;
    @SerializedName("randomId")
    private String randomId;
    @SerializedName("sdkVersion")
    private String sdkVersion;
    @SerializedName("versionCryptoEngine")
    private String versionCryptoEngine;
    @SerializedName("versionWhiteBox")
    private String versionWhiteBox;
    @SerializedName("resultOfEnrollScript")
    private String resultOfEnrollScript;
    /**
     * The getter and setter pass this same list reference, so changes made through a list passed
     * in or returned reach this object.
     */
    @SerializedName("reportTRCLevel1")
    private List<String> reportTRCLevel1;
    @SerializedName("connection")
    private String connection;

    // Decodes an obfuscated string constant; the first four decoded chars are a header.
    private static String decodeString(String encoded, int seed) {
        // A null input becomes a null array, which is handed to transform as is.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock guards the static index and offset in XorDecoderState, which the loop below
        // uses as its cursor; two decodes running at once would otherwise move each other's
        // cursor.
        synchronized (XorDecoderState.lock) {
            // transform applies decodeKey and the seed to the whole array before the positional
            // pass below.
            char[] decoded = XorDecoderState.transform(decodeKey, chars, seed);
            XorDecoderState.index = 4;
            // The first four chars stay as they are and act as a repeating key: position 6, for
            // example, has offset 2 and is XORed with decoded[2] and with 2 * decodeKey, of which
            // the char cast keeps only the low 16 bits.
            while (XorDecoderState.index < decoded.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                int index = XorDecoderState.index;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ XorDecoderState.offset * decodeKey);
                XorDecoderState.index++;
            }
            // The four-char header is dropped, so a decoded array shorter than four chars makes
            // this constructor throw an IndexOutOfBoundsException.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Worked trace from sequenceState 0: sequenceIndex becomes 21, then 21 + 97 = 118 is stored in
     * sequenceState and, being even, lets the field be returned.
     */
    public String getAppIdent() {
        int i2 = sequenceState + 21;
        sequenceIndex = i2 % 128;
        String str = this.appIdent;
        int i3 = sequenceIndex + 97;
        sequenceState = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        throw null;
    }

    /**
     * Worked trace from sequenceIndex 1: sequenceState becomes 74, then 74 + 21 = 95 goes to
     * sequenceIndex and, being odd, lets the field be returned.
     */
    public String getAppName() {
        int i2 = sequenceIndex + 73;
        sequenceState = i2 % 128;
        String str = this.appName;
        int i3 = sequenceState + 21;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return str;
        }
        throw null;
    }

    public String getAppVersion() {
        int i2 = sequenceState + 17;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return this.appVersion;
        }
        throw null;
    }

    /**
     * Returns the field on every path and only advances both counters for later calls.
     */
    public String getConnection() {
        int i2 = sequenceIndex + 71;
        int i3 = i2 % 128;
        sequenceState = i3;
        int i4 = i2 % 2;
        String str = this.connection;
        int i5 = i3 + 13;
        sequenceIndex = i5 % 128;
        return str;
    }

    /**
     * Both sums start from the sequenceState read on entry, not from the sequenceIndex just
     * written. From 0, the sum 125 is odd and passes the first check, then 35 is stored in
     * sequenceIndex and, being odd, lets the field be returned.
     */
    public String getIpAdress() {
        int i2 = sequenceState;
        int i3 = i2 + 125;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        String str = this.ipAdress;
        int i4 = i2 + 35;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 27 / 0;
            return str;
        }
        return str;
    }

    public String getLang() {
        int i2 = sequenceIndex + 21;
        sequenceState = i2 % 128;
        String str = this.lang;
        int i3 = sequenceState + 81;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return str;
        }
        throw null;
    }

    public String getOsName() {
        String str;
        int i2 = sequenceIndex + 79;
        int i3 = i2 % 128;
        sequenceState = i3;
        boolean z = i2 % 2 == 0;
        String str2 = this.osName;
        if (z) {
            str = str2;
        } else {
            str = str2;
            int i6 = 55 / 0;
        }
        int i4 = i3 + 19;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return str;
        }
        int i5 = 10 / 0;
        return str;
    }

    /**
     * Returns the field on every path; from sequenceIndex 1 it leaves sequenceState at 120 and
     * sequenceIndex at 93.
     */
    public String getOsVersion() {
        int i2 = sequenceIndex + 119;
        int i3 = i2 % 128;
        sequenceState = i3;
        int i4 = i2 % 2;
        String str = this.osVersion;
        int i5 = i3 + 101;
        sequenceIndex = i5 % 128;
        boolean z = i5 % 2 != 0;
        return str;
    }

    public String getRandomId() {
        String str;
        int i2 = sequenceIndex + 69;
        sequenceState = i2 % 128;
        boolean z = i2 % 2 == 0;
        String str2 = this.randomId;
        if (z) {
            str = str2;
        } else {
            str = str2;
            int i3 = 54 / 0;
        }
        return str;
    }

    /**
     * Both sums start from the sequenceIndex read on entry and both go to sequenceState, so the
     * second overwrites the first. From 1, sequenceState is 56 and then 2, and 2 is even, so the
     * list is returned.
     */
    public List<String> getReportTRCLevel1() {
        int i2 = sequenceIndex;
        int i3 = i2 + 55;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        List<String> list = this.reportTRCLevel1;
        int i5 = i2 + 1;
        sequenceState = i5 % 128;
        if (i5 % 2 == 0) {
            return list;
        }
        throw null;
    }

    /**
     * Both sums start from sequenceState, which this method never writes. From 0, 23 is odd and
     * passes the first check, then 27 goes to sequenceIndex and, being odd, lets the field be
     * returned.
     */
    public String getResultOfEnrollScript() {
        int i2 = sequenceState + 23;
        sequenceIndex = i2 % 128;
        boolean z = i2 % 2 != 0;
        String str = this.resultOfEnrollScript;
        if (!z) {
            throw null;
        }
        int i3 = sequenceState + 27;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 68 / 0;
            return str;
        }
        return str;
    }

    /**
     * Both writes go to sequenceState, so the second overwrites the first: from sequenceIndex 1 it
     * ends as 24, and the field is returned on every path.
     */
    public String getSdkVersion() {
        int i2 = sequenceIndex;
        int i3 = i2 + 115;
        sequenceState = i3 % 128;
        String str = this.sdkVersion;
        int i4 = i2 + 23;
        sequenceState = i4 % 128;
        return str;
    }

    public String getUdid() {
        int i2 = sequenceIndex;
        int i3 = i2 + 55;
        sequenceState = i3 % 128;
        String str = this.udid;
        int i4 = i2 + 65;
        sequenceState = i4 % 128;
        if (i4 % 2 == 0) {
            return str;
        }
        throw null;
    }

    public String getVersionCryptoEngine() {
        int i2 = sequenceState + 83;
        sequenceIndex = i2 % 128;
        String str = this.versionCryptoEngine;
        int i3 = sequenceIndex + 99;
        sequenceState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 92 / 0;
            return str;
        }
        return str;
    }

    /**
     * Returns the field only when the first sum is odd and the second even: from sequenceState 0,
     * 29 goes to sequenceIndex and then 29 + 89 = 118 goes to sequenceState.
     */
    public String getVersionWhiteBox() {
        int i2 = sequenceState + 29;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String str = this.versionWhiteBox;
        int i3 = sequenceIndex + 89;
        sequenceState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * The field is assigned before the parity check, so the new value is stored whichever branch
     * follows.
     */
    public void setAppIdent(String appIdent) {
        int i2 = sequenceState;
        int i3 = i2 + 59;
        sequenceIndex = i3 % 128;
        boolean z = i3 % 2 == 0;
        this.appIdent = appIdent;
        if (!z) {
            return;
        }
        throw null;
    }

    public void setAppName(String appName) {
        int i2 = sequenceState;
        int i3 = i2 + 75;
        sequenceIndex = i3 % 128;
        boolean z = i3 % 2 != 0;
        this.appName = appName;
        if (z) {
            return;
        }
        throw null;
    }

    public void setAppVersion(String appVersion) {
        int i2 = sequenceIndex;
        int i3 = i2 + 9;
        sequenceState = i3 % 128;
        this.appVersion = appVersion;
        int i4 = i2 + 103;
        sequenceState = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        int i5 = 24 / 0;
    }

    public void setConnection(String connection) {
        int i2 = sequenceState;
        int i3 = i2 + 101;
        sequenceIndex = i3 % 128;
        boolean z = i3 % 2 == 0;
        this.connection = connection;
        if (z) {
            int i5 = 32 / 0;
        }
    }

    /**
     * The parity of the first sum is kept in z before the field is assigned. From sequenceIndex 1,
     * 1 + 33 = 34 is even, so z is true and sequenceState is set to 1 + 69 = 70 before returning.
     */
    public void setIpAdress(String ipAdress) {
        boolean z;
        int i2 = sequenceIndex;
        int i3 = i2 + 33;
        sequenceState = i3 % 128;
        if (i3 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        this.ipAdress = ipAdress;
        if (z) {
            int i4 = i2 + 69;
            sequenceState = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        int i6 = 86 / 0;
    }

    /**
     * From sequenceIndex 1, sequenceState becomes 36. That sum is even, so z is false and
     * sequenceIndex is set to 36 + 13 = 49 before returning.
     */
    public void setLang(String lang) {
        int i2 = sequenceIndex + 35;
        sequenceState = i2 % 128;
        boolean z = i2 % 2 != 0;
        this.lang = lang;
        if (!z) {
            int i3 = sequenceState + 13;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        throw null;
    }

    /**
     * Only sequenceIndex changes, and the second write overwrites the first: from sequenceState 0
     * it ends as 27.
     */
    public void setOsName(String osName) {
        int i2 = sequenceState;
        int i3 = i2 + 117;
        sequenceIndex = i3 % 128;
        this.osName = osName;
        int i4 = i2 + 27;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setOsVersion(String osVersion) {
        int i2 = sequenceState + 109;
        sequenceIndex = i2 % 128;
        boolean z = i2 % 2 != 0;
        this.osVersion = osVersion;
        if (z) {
            return;
        }
        throw null;
    }

    public void setRandomId(String randomId) {
        int i2 = sequenceIndex;
        int i3 = i2 + 111;
        sequenceState = i3 % 128;
        this.randomId = randomId;
        int i4 = i2 + 41;
        sequenceState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The list reference is stored as passed; from sequenceState 0 this leaves sequenceIndex at
     * 115 and sequenceState at 12.
     */
    public void setReportTRCLevel1(List<String> reportTRCLevel1) {
        int i2 = sequenceState + 115;
        sequenceIndex = i2 % 128;
        this.reportTRCLevel1 = reportTRCLevel1;
        int i3 = sequenceIndex + 25;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setResultOfEnrollScript(String resultOfEnrollScript) {
        int i2 = sequenceState;
        int i3 = i2 + 19;
        sequenceIndex = i3 % 128;
        this.resultOfEnrollScript = resultOfEnrollScript;
        int i4 = i2 + 81;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    public void setSdkVersion(String sdkVersion) {
        int i2 = sequenceIndex + 49;
        sequenceState = i2 % 128;
        this.sdkVersion = sdkVersion;
        int i4 = sequenceState + 31;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setUdid(String udid) {
        int i2 = sequenceState;
        int i3 = i2 + 15;
        sequenceIndex = i3 % 128;
        this.udid = udid;
        int i4 = i2 + 95;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setVersionCryptoEngine(String versionCryptoEngine) {
        int i2 = sequenceState;
        int i3 = i2 + 45;
        sequenceIndex = i3 % 128;
        this.versionCryptoEngine = versionCryptoEngine;
        int i4 = i2 + 29;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        int i5 = 37 / 0;
    }

    public void setVersionWhiteBox(String versionWhiteBox) {
        int i2 = sequenceState;
        int i3 = i2 + 69;
        sequenceIndex = i3 % 128;
        this.versionWhiteBox = versionWhiteBox;
        int i4 = i2 + 11;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public String toStringForSignature() {
        int i2 = sequenceIndex + 29;
        sequenceState = i2 % 128;
        // The sign of the minimum volume becomes the seed: positive gives 1, zero gives 0, and
        // negative or NaN gives -1.
        float minVolume = AudioTrack.getMinVolume();
        // intern returns the pooled copy of the decoded string, so equal decoded text yields the
        // same String instance on each call.
        String intern = decodeString("", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern();
        // The arguments reach the format in the order udid, randomId, appName, appIdent, and any
        // of them may be null if its setter was never called.
        String str = String.format(intern, this.udid, this.randomId, this.appName, this.appIdent);
        int i3 = sequenceIndex + 23;
        sequenceState = i3 % 128;
        return str;
    }
}
