/*
 * Builds an SEATerminalInformation describing the device and the calling app. getTermInfo hashes a
 * fixed identifier joined to the package name into an app identifier, then gathers the app
 * version, the active network subtype, the language, OS name and version, a hashed secure setting,
 * a hashed IP address and the SDK version. Several constant strings, such as the service, setting,
 * digest and charset names, come from decryptString. decryptString runs a 16-round Feistel pass
 * over the shared BlockCipher state under its lock. A failure to obtain the app-identifier digest
 * fails the monitor event and throws, while failures in the udid or IP steps leave those fields
 * empty.
 */
package com.alremex.bfi.sea.wrapper.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import decoder.shared.state.BlockCipher;

import com.alremex.bfi.sea.cryptoengine.client.CryptoEngineClientConfig;
import com.alremex.bfi.sea.cryptoengine.client.Platform;
import com.alremex.bfi.sea.cryptoengine.common.CryptoRuntimeException;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.wrapper.filtered.Filtered;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TerminalInfoGetter {

	private TerminalInfoGetter(){
	}
	private static int opCounter = 0;

    private static int lastOpSlot = 1;
    /**
     * Each call clones this table, so expandKey works on a per-call copy rather than on the table
     * itself.
     */
    private static int[] keyTable = {};

    // Decodes an obfuscated string constant with a 16-round Feistel block cipher.
    private static String decryptString(int[] encoded,int length){
        char[] tempChar = null;
        synchronized (BlockCipher.lock) {
            tempChar = new char[4];
            // Each int yields two chars, so the output holds twice encoded.length chars; the
            // length argument trims it at the end. encoded is read in pairs, so its length must be
            // even.
            char[] outputChars = new char[encoded.length << 1];
            int[] keys = keyTable.clone();

            for (BlockCipher.blockIndex = 0; BlockCipher.blockIndex < encoded.length; BlockCipher.blockIndex += 2) {
                // Each pair of ints is split into four 16-bit halves and rejoined into two 32-bit
                // words, left and right.
                tempChar[0] = (char) (encoded[BlockCipher.blockIndex] >> 16);
                tempChar[1] = (char) encoded[BlockCipher.blockIndex];
                tempChar[2] = (char) (encoded[BlockCipher.blockIndex + 1] >> 16);
                tempChar[3] = (char) encoded[BlockCipher.blockIndex + 1];
                BlockCipher.left = (tempChar[0] << 16) + tempChar[1];
                BlockCipher.right = (tempChar[2] << 16) + tempChar[3];
                // expandKey runs before and after every block, so each block is processed with a
                // different key state.
                BlockCipher.expandKey(keys);
                for (int index = 0; index < 16; index++) {
                    // Each round XORs left with round key i, XORs right with the round function of
                    // left, then swaps the halves.
                    BlockCipher.left ^= keys[index];
                    BlockCipher.right ^= BlockCipher.roundFunction(BlockCipher.left);
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }

                // The swap from the last round is undone, and keys 16 and 17 whiten the halves, so
                // keys needs at least 18 entries.
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];

                tempChar[0] = (char) (BlockCipher.left >>> 16);
                tempChar[1] = (char) BlockCipher.left;
                tempChar[2] = (char) (BlockCipher.right >>> 16);
                tempChar[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(keys);
                outputChars[BlockCipher.blockIndex << 1] = tempChar[0];
                outputChars[(BlockCipher.blockIndex << 1) + 1] = tempChar[1];
                outputChars[(BlockCipher.blockIndex << 1) + 2] = tempChar[2];
                outputChars[(BlockCipher.blockIndex << 1) + 3] = tempChar[3];
            }

            return new String(outputChars, 0, length);
        }

    }

    public static SEATerminalInformation getTermInfo(CryptoEngineClientConfig cryptoEngineClientConfig, Context context, String randomIdentifier, String cryptoEngineVersion, String udidTecokenFixed, String appName) throws PackageManager.NameNotFoundException{
    	MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(),Monitor.Method.GET_TERM_INFO, false);

		String packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        
        String inCr = udidTecokenFixed + packageName;
        int sizeIn = inCr.getBytes().length;
        // The size is configured in bits and converted to bytes: for example, 256 gives 32. It
        // must not exceed the digest length, or the copy at 323 throws IndexOutOfBoundsException.
        int sizeDigest = CryptoEngineClientConfig.getAuthentAlgorithmSize()/8;
        byte[] bTecoken = new byte[sizeDigest];

		MessageDigest authentDigest = null;
		try{
			// Other platforms look up the hash in the configured provider, while Android uses the
			// default provider lookup.
			if (cryptoEngineClientConfig.getPlatform() != Platform.Android) {
		        authentDigest = MessageDigest.getInstance(CryptoEngineClientConfig.getAuthentHash(), CryptoEngineClientConfig.getProvider());
			}
			else {
			    authentDigest = MessageDigest.getInstance(CryptoEngineClientConfig.getAuthentHash());
			}
		}catch(NoSuchAlgorithmException e){
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}catch(NoSuchProviderException e){
			event.appendMessage(e.getMessage());
			event.fail();
			throw new CryptoRuntimeException(e);
		}

        byte[] inTecoken = new byte[sizeIn];
	    System.arraycopy(inCr.getBytes(), 0, inTecoken, 0, sizeIn);
        // Only the first sizeDigest bytes of the digest are kept; they become appIdent at 360.
        System.arraycopy(
        		authentDigest.digest(inTecoken),
                0, 
                bTecoken, 
                0, 
                sizeDigest
                );

		// String.valueOf turns a null versionName into the text "null".
		String appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        
        ConnectivityManager connectivityService = (ConnectivityManager) context.getSystemService(decryptString(new int[]{},(ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1) + 13).intern());
        NetworkInfo activeNetworkInfo = connectivityService.getActiveNetworkInfo();
        // With no active network, the connection type is empty; otherwise it is the network
        // subtype name.
        String typeConnection = (activeNetworkInfo == null) ? "" :  activeNetworkInfo.getSubtypeName();

        
        String lang = Locale.getDefault().getLanguage();

		// currentThreadTimeMillis is never below zero, so the sign term is 1 and the length is 7,
		// trimming the 8 decoded chars to 7.
		String osName = decryptString( new int[]{-934340842, -86550943, 227819105, 1594793644}, ((SystemClock.currentThreadTimeMillis() < -1) ? -1 : (SystemClock.currentThreadTimeMillis() == -1) ? 0 : 1) + 6).intern();
        
        String osVersion = Build.VERSION.RELEASE;

	    String udid = "";
	    try {
	    	// getPackedPositionType(0) is the group type 0, so nameLength is 10.
	    	int nameLength = 10 + ExpandableListView.getPackedPositionType(0);
			String settingName =  decryptString(new int[]{}, nameLength).intern();
			// If the setting is absent, getString returns null, and getBytes below throws into the
			// catch, leaving udid empty.
			String settingValue = Settings.Secure.getString(context.getContentResolver(), settingName);
	        MessageDigest udidDigest = MessageDigest.getInstance(decryptString(new int[]{},5-TextUtils.indexOf("", '0', 0, 0)).intern());
	        udidDigest.update(settingValue.getBytes(decryptString(new int[]{},6+ImageFormat.getBitsPerPixel(0)).intern()));
		    // Base64.DEFAULT appends a line break, unlike the NO_WRAP encoding used for appIdent.
		    udid = Base64.encodeToString(udidDigest.digest(), Base64.DEFAULT);
	    }catch (Exception e) { 
			// The failure is recorded on the event but not rethrown, so the remaining fields are
			// still filled.
			event.appendMessage(e.getMessage());
			event.fail();
		}

        String ipAddress =  getIPAddress();
        
		// Thread priorities run from -20 to 19, so 20 plus the priority is 0 to 39; shifted right
		// by 6 it is 0, giving a length of 5.
		String versionCryptoEngineWhiteBox =  decryptString(new int[]{},5- (((20 + android.os.Process.getThreadPriority(0)) >> 6)) ).intern();
		String appIdent = Base64.encodeToString(bTecoken, Base64.NO_WRAP);

        SEATerminalInformation information = new SEATerminalInformation();
        information.setAppVersion(appVersion);
        information.setConnection(typeConnection);
        information.setLang(lang);
        information.setOsName(osName);
        information.setOsVersion(osVersion);
        information.setUdid(udid);
        information.setIpAdress(ipAddress);
        information.setRandomId(randomIdentifier);
        information.setVersionCryptoEngine(cryptoEngineVersion);
        information.setVersionWhiteBox(versionCryptoEngineWhiteBox);
        information.setAppIdent(appIdent);
        information.setAppName(appName);
        // The SDK version comes from Filtered through getSDKVersion.
        information.setSdkVersion(getSDKVersion());

        return information;
    }
    
    // Returns a hash of the first non-loopback address, or an empty string.
    private static String getIPAddress(){
    	        try {
    	            // Interfaces are visited in the order the platform enumerates them, and the
    	            // first match ends the search.
    	            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
    	            for (Iterator<NetworkInterface> iterator = interfaces.iterator(); iterator.hasNext();)
    	            {
    	                List<InetAddress> addresses = Collections.list(iterator.next().getInetAddresses());
    	                for (Iterator<InetAddress> iterator2 = addresses.iterator(); iterator2.hasNext();) {
    	                    InetAddress address = iterator2.next();
    	                    // The first non-loopback address of any family wins, whether IPv4 or
    	                    // IPv6.
    	                    if(!address.isLoopbackAddress()) {
                                // Locale.ROOT keeps the uppercasing of IPv6 hex digits independent
                                // of the default locale, so the same address always hashes alike.
                                String ipAddress = address.getHostAddress().toUpperCase(Locale.ROOT);
                                MessageDigest ipDigest = MessageDigest.getInstance(decryptString(new int[]{},5-ImageFormat.getBitsPerPixel(0)).intern());
                                ipDigest.update(ipAddress.getBytes(decryptString(new int[]{},4-(byte) KeyEvent.getModifierMetaStateMask()).intern()));
                                return Base64.encodeToString(ipDigest.digest(), Base64.DEFAULT);
                            }
    	                }
    	            }
    	        }
    	        catch (Exception ex) {
    	            return "";
    	        }
    	        // Reached only when every address is a loopback address, or when there are no
    	        // interfaces at all.
    	        return "";
    }
    
	public static String getSDKVersion(){
		return Filtered.getSDKVersion();
	}
}
