package com.ta.android.protocol.common;

import android.media.AudioTrack;
import android.text.TextUtils;

import support.cipher.state.CipherState;
import com.google.gson.annotations.SerializedName;

public class TerminalInformation {

    @SerializedName("udid")
    private String udid;

    //Random id
    @SerializedName("random_id")
    private String randomId;

    //Application name
    @SerializedName("app_name")
    private String appName;

    //Application version
    @SerializedName("app_version")
    private String appVersion;

    //Application ident
    @SerializedName("app_ident")
    private String appIdent;

    //Locale
    @SerializedName("locale")
    private String locale;

    //Device Model
    @SerializedName("device_model")
    private String deviceModel;

    //OS Name
    @SerializedName("platform_name")
    private String osName;

    //OS Version
    @SerializedName("platform_version")
    private String osVersion;

    private static int stateA = 1;

    private static int stateB;

    //SDK Version
    @SerializedName("sdk_version")
    private String sdkVersion;


    private static char[] charTable = new char[]{};

    private static char radix = '\u0005';

    public String getUdid() {
        int stateB = TerminalInformation.stateB;
        int i = stateB + 79;
        stateA = i % 128;
        int i1 = i % 2;
        String udid = this.udid;
        int i2 = stateB + 43;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return udid;
    }

    public void setUdid(String udid) {
        int i = TerminalInformation.stateB + 101;
        stateA = i % 128;
        int i1 = i % 2 == 0 ? 66 : 62;
        this.udid = udid;
        if (i1 == 62) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setRandomId(String randomId) {
        int stateA = TerminalInformation.stateA;
        int i = stateA + 5;
        stateB = i % 128;
        int i1 = i % 2;
        this.randomId = randomId;
        int i2 = stateA + 7;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setAppName(String appName) {
        int stateB = TerminalInformation.stateB;
        int i = stateB + 9;
        stateA = i % 128;
        int i1 = i % 2 == 0 ? 6 : 27;
        int i2 = 0;
        this.appName = appName;
        if (i1 == 6) {
            try {
                int i3 = 6 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        stateB += 121;
        stateA = stateB % 128;
        if ((stateB % 2 == 0 ? 1 : i2) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setAppVersion(String appVersion) {
        int i = stateA + 33;
        int i1 = i % 128;
        TerminalInformation.stateB = i1;
        int i2 = i % 2;
        int i3 = 1;
        int i4 = i2 != 0 ? 1 : 0;
        this.appVersion = appVersion;
        if (i4 == 1) {
            try {
                int i5 = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        i1 += 25;
        stateA = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : i3) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setAppIdent(String appIdent) {
        int stateA = TerminalInformation.stateA;
        int i = stateA + 57;
        stateB = i % 128;
        int i1 = i % 2;
        this.appIdent = appIdent;
        int i2 = stateA + 123;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setLocale(String locale) {
        int stateA = TerminalInformation.stateA;
        int i = stateA + 41;
        stateB = i % 128;
        int i1 = i % 2;
        this.locale = locale;
        int i2 = stateA + 71;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setDeviceModel(String deviceModel) {
        int i = stateA + 69;
        int i1 = stateB = i % 128;
        int i2 = i % 2;
        this.deviceModel = deviceModel;
        int i3 = i1 + 115;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setOsName(String osName) {
        int stateB = TerminalInformation.stateB;
        int i = stateB + 29;
        stateA = i % 128;
        int i1 = i % 2;
        this.osName = osName;
        int i2 = stateB + 17;
        stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 8) != 81) {
            return;
        }
        try {
            int i3 = 45 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setOsVersion(String osVersion) {
        int i = TerminalInformation.stateB + 79;
        int i1 = i % 128;
        stateA = i1;
        int i2 = i % 2 == 0 ? 49 : 32;
        this.osVersion = osVersion;
        if (i2 == 32) {
            i1 += 47;
            TerminalInformation.stateB = i1 % 128;
            int i3 = i1 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setSdkVersion(String sdkVersion) {
        int i = TerminalInformation.stateB + 85;
        int i1 = stateA = i % 128;
        int i2 = i % 2;
        this.sdkVersion = sdkVersion;
        int i3 = i1 + 99;
        TerminalInformation.stateB = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getAppIdent() {
        int i = TerminalInformation.stateB + 43;
        stateA = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return appIdent;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getAppName() {
        int stateB = TerminalInformation.stateB;
        int i = stateB + 107;
        stateA = i % 128;
        int i1 = i % 2;
        String appName = this.appName;
        int i2 = stateB + 117;
        stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
            return appName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getAppVersion() {
        int i = TerminalInformation.stateB + 103;
        int i1 = stateA = i % 128;
        int i2 = i % 2;
        String appVersion = this.appVersion;
        int i3 = i1 + 77;
        TerminalInformation.stateB = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return appVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getLocale() {
        int i = stateA + 85;
        int i1 = stateB = i % 128;
        int i2 = i % 2;
        String locale = this.locale;
        int i3 = i1 + 101;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return locale;
    }

    public String getDeviceModel() {
        int i = TerminalInformation.stateB + 123;
        int i1 = stateA = i % 128;
        int i2 = i % 2;
        String deviceModel = this.deviceModel;
        int i3 = i1 + 81;
        TerminalInformation.stateB = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return deviceModel;
        }
        try {
            int i4 = 34 / 0;
            return deviceModel;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getOsName() {
        int stateA = TerminalInformation.stateA;
        int i = stateA + 25;
        TerminalInformation.stateB = i % 128;
        int i1 = i % 2;
        String osName = this.osName;
        int i2 = stateA + 123;
        TerminalInformation.stateB = i2 % 128;
        if ((i2 % 2 != 0 ? 63 : 15) != 63) {
            return osName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getOsVersion() {
        int stateA = TerminalInformation.stateA;
        int i = stateA + 125;
        TerminalInformation.stateB = i % 128;
        int i1 = i % 2;
        String osVersion = this.osVersion;
        int i2 = stateA + 73;
        TerminalInformation.stateB = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return osVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getRandomId() {
        int stateA = TerminalInformation.stateA;
        int i = stateA + 83;
        TerminalInformation.stateB = i % 128;
        String randomId;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            randomId = this.randomId;
        } else {
            randomId = this.randomId;
            try {
                int i1 = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        stateA += 99;
        TerminalInformation.stateB = stateA % 128;
        int i1 = stateA % 2;
        return randomId;
    }

    public String getSdkVersion() {
        int i = TerminalInformation.stateB + 59;
        stateA = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return sdkVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String toStringForSignature() {
        int i = TerminalInformation.stateA + 67;
        TerminalInformation.stateB = i % 128;
        int i1 = i % 2;
        byte trimmedLength = (byte) (TextUtils.getTrimmedLength("") + 8);
        float maxVolume = AudioTrack.getMaxVolume();
        String result = String.format(decodeString(trimmedLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 65,
                "")
                .intern(), udid, randomId, appName, appIdent);
        int i2 = TerminalInformation.stateB + 105;
        TerminalInformation.stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 38 : 60) != 38) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant using the shared cipher state.
    private static String decodeString(byte shift, int length, String encoded) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] table = charTable;
            char size = radix;
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (charArray[pairLength] - shift);
            } else {
                pairLength = length;
            }
            int maskIndex = 0;
            if (pairLength > 1) {
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= pairLength) {
                        break;
                    }
                    CipherState.firstChar = charArray[index];
                    CipherState.secondChar = charArray[CipherState.index + 1];
                    if (CipherState.firstChar == CipherState.secondChar) {
                        decoded[CipherState.index] = (char) (CipherState.firstChar - shift);
                        decoded[CipherState.index + 1] = (char) (CipherState.secondChar - shift);
                    } else {
                        CipherState.firstRow = CipherState.firstChar / size;
                        CipherState.firstColumn = CipherState.firstChar % size;
                        CipherState.secondRow = CipherState.secondChar / size;
                        CipherState.secondColumn = CipherState.secondChar % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + size - 1) % size;
                            CipherState.secondRow = (CipherState.secondRow + size - 1) % size;
                            int firstCell = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * size + CipherState.secondColumn;
                            int position = CipherState.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + size - 1) % size;
                            CipherState.secondColumn = (CipherState.secondColumn + size - 1) % size;
                            int firstCell = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * size + CipherState.secondColumn;
                            int position = CipherState.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else {
                            int firstCell = CipherState.firstRow * size + CipherState.secondColumn;
                            int secondCell = CipherState.secondRow * size + CipherState.firstColumn;
                            int position = CipherState.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (; maskIndex < length; maskIndex++) {
                decoded[maskIndex] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }
}
