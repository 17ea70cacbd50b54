package com.alremex.bfi.sea.cryptoengine.client;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.GsonBuilder;
import runtime.strings.decoder.DecoderState;

import com.alremex.bfi.sea.cryptoengine.common.CryptoRuntimeException;
import com.alremex.bfi.sea.cryptoengine.common.CryptoUtil;
import com.alremex.bfi.sea.cryptoengine.common.MissingParameterException;
import com.alremex.bfi.sea.protocol.common.SEAChallengeKeyData;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;
import com.alremex.bfi.sea.wb.client.algorithm.aes.aes128.AesCipher;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class provides the basic object for the Trust Engine Client implementation.
 *
 */
public class TrustEngineClient {

	 private CryptoEngineClientConfig config;
	 /**
	  * A single AesCipher instance serves every call on this client.
	  */
	 private AesCipher wbComponent = new AesCipher();

  /**
   * Creates a TrustEngineClient instance
   * @param config CryptoEngineClientConfig to be used
   */
  public TrustEngineClient(CryptoEngineClientConfig config) {
    this.config = config;
  }

  /**
   * Trusts the authentication data by hashing it and ciphering the digest with the AES component.
   * @param authentData   SEATrustedData object that contains the data to be trusted
   * @param trustedKeyAlt File passed to the AES component
   */
  protected void trustAuthentData(SEATrustedData authentData, File trustedKeyAlt) throws FileNotFoundException {
	  MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.TRUST_AUTHENT_DATA);
	  boolean result = false;
	  try{  
		  int len = authentData.getData().getBytes().length;
    	  // The configured size is in bits and is converted to bytes, e.g. 256 becomes 32.
    	  int digestSize = CryptoEngineClientConfig.getAuthentAlgorithmSize()/8;
    	  byte[] digest = new byte[digestSize];
    	  MessageDigest md = null;
    	
    	  boolean android = false; 
    	
    	  if(config.getPlatform() == Platform.Android){
    		  android = true;
    	  }
    	
    	  try {
    		  // On Android the default provider is used; other platforms name the provider
    		  // explicitly.
    		  if(android){
    			  md = MessageDigest.getInstance(CryptoEngineClientConfig.getAuthentHash());
    		  }else{
    			  md = MessageDigest.getInstance(CryptoEngineClientConfig.getAuthentHash(), CryptoEngineClientConfig.getProvider());
    		  }
    	
    	      byte[] authent = new byte[len];
    	      System.arraycopy(authentData.getData().getBytes(), 0, authent, 0, len);
    	
    	      byte[] fullDigest = md.digest(authent);
    	      // The hash output is truncated to digestSize bytes. If the hash produces fewer
    	      // bytes, arraycopy throws.
    	      System.arraycopy(fullDigest, 0, digest, 0, digestSize);
    	      try {
				// The plain data is replaced in place by the Base64 of the ciphered digest.
				authentData.setData( Base64.encodeToString(wbComponent.cipher(digest,trustedKeyAlt), Base64.NO_WRAP));
			} catch (InvalidInputLengthException e) {
				mEvent.appendMessage(e.getMessage());
        		throw new CryptoRuntimeException(e);
			}
    	
    	  } catch (NoSuchAlgorithmException e) {
    		  mEvent.appendMessage(e.getMessage());
    	      throw new CryptoRuntimeException(e);
    	  } catch (NoSuchProviderException e) {
    		  mEvent.appendMessage(e.getMessage());
    	      throw new CryptoRuntimeException(e);
    	  }
    	  // Reached only when nothing above threw, so the event records success only then.
    	  result = true;
  }finally{
	  mEvent.finish(result);
  }
  }

  /**
   * Trusts a session key data object by ciphering the data with a trusted key (TrC)
   * @param skeyData    session key data to be ciphered and trusted
   * @param trustedKey trusted key to cipher the session key
   * @return ciphered object of input parameter  object
   */
  protected String trustSessionKey(SEASessionKeyData skeyData, Key trustedKey) throws MissingParameterException, InvalidKeyException{
	  MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.TRUST_SESSION_KEY);
	  String ret = null;
	  
	  // The check runs before serialisation, so the event is failed and the exception thrown
	  // before any ciphering.
	  if (skeyData.getParamInB64() == null) {
			mEvent.appendMessage(decodeText(new int[]{1178328998, -1063276535, -1386455303, -1468099820, -316015551, 393651032,
																	 -5851511, 1897273415}, Gravity.getAbsoluteGravity(0, 0) + 16).intern());
			mEvent.fail();
			throw new MissingParameterException(decodeText(new int[]{339849662, -645689047, -576722926, -2100657825, 586489203,
																	 -1346110126, -241816271, 965116011, 1949976825, -2034036815, -84264560, 503921234, -1474691971,
																	 -1484666100, 150989904, -363854615, 2128431902, -1707152740, 1196514183, 321436569, -1680129293,
																	 -1248737320, 2110121725, 2027664053, -1723430884, 1319675199, -1882907027, -1519036456, -1420134638,
																	 -1935949400, 1536154222, -882047542}, Color.alpha(0) + 61).intern());
	    }

    try {
		// The JSON is built with a custom serializer registered for SEASessionKeyData.
		String jsonData = new GsonBuilder().registerTypeAdapter(SEASessionKeyData.class, new Serializer.SessionKeySerializer()).create().toJson(skeyData);
		// No IV is passed here, unlike the enrolment and PIN methods.
		byte[] encJson = CryptoUtil.cipher(CryptoEngineClientConfig.getSkeyAlgorithmModePadding(), trustedKey, null, jsonData.getBytes());
		ret = Base64.encodeToString(encJson, Base64.NO_WRAP);
	
	} catch (NoSuchAlgorithmException e) {
		 mEvent.appendMessage(e.getMessage());
		 mEvent.fail();
		 throw new CryptoRuntimeException(e);
	} catch (InvalidAlgorithmParameterException e) {
		 mEvent.appendMessage(e.getMessage());
		 mEvent.fail();
		 throw new CryptoRuntimeException(e);
	}
	return ret;
}

  /**
   * Trusts the input data with a HMAC algorithm using the input trusted key (TrC)
   * @param in data to trust
   * @param trustedKey trusted key
   * @return the input data trusted with the trusted key
   */
  public String trustTransactionData(String in, SecretKey trustedKey) throws MissingParameterException, InvalidKeyException{
	  
	  MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.TRUST_TRANSACTION_DATA);
	  
	  // A null input fails the event and throws before any HMAC is computed.
	  if (in == null) {
		    	mEvent.appendMessage(decodeText(new int[]{1471230230, 131186678, -1055419234, -1755560280, -1172617730, -427955285,
																   1196740694, -1325169210}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 15).intern());
			   	mEvent.fail();
			   	throw new MissingParameterException(decodeText(new int[]{339849662, -645689047, -1187115991, -530023071, -86014682,
																   -1768564998, 586489203, -1346110126, -1965294849, 1638891308, 85339178, 2105183647, 2108910894,
																   -1466034865, 1048144254, 217834259, 474736941, 3299524, 1330836809, 423045299, 535858340,
																   1897678779, 1901757325, 1756698712, -1128967529, 248026196, 792092160, -1833443609, -1330690276,
																   -934162690, 775022794, -362271959, -481993882, -949824940}, 67 - (android.os.Process.myTid() >> 22)).intern());
		    }
		    String ret = null;
		    try {
		    	
		    	// Returns the raw HMAC, which is then Base64-encoded without line breaks.
		    	byte hmac[] = CryptoUtil.hmac(CryptoEngineClientConfig.getChallengeAlgorithm(), trustedKey, in);	   
		    	ret = Base64.encodeToString(hmac, Base64.NO_WRAP);

		    }  catch (NoSuchAlgorithmException e) {
		    	mEvent.appendMessage(e.getMessage());
		    	mEvent.fail();
		        throw new CryptoRuntimeException(e);
		    }
    return ret;
  }

  /**
   * Trusts an enrolment data object  by ciphering the data with a trusted key (TrC)
   * @param enrolmentData    enrolment data object to trust
   * @param trustedKey trusted key to trust the session key
   * @param randomValue      Base64-encoded IV
   */
  protected void trustedEnrolmentData(SEATrustedData enrolmentData, Key trustedKey, String randomValue) throws MissingParameterException, InvalidKeyException{
    MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.TRUSTED_ENROLMENT_DATA);
	    try {
	      // randomValue must decode to an IV of the length the configured mode expects, or init
	      // fails.
	      IvParameterSpec iv = new IvParameterSpec(Base64.decode( randomValue, Base64.NO_WRAP));
		  byte[] encEnrolmentData = CryptoUtil.cipher(CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
	                                                  trustedKey, iv, enrolmentData.getData().getBytes());
		  // The enrolment data is overwritten with its ciphered form.
		  enrolmentData.setData( Base64.encodeToString(encEnrolmentData, Base64.NO_WRAP ));
		
	    }catch(NoSuchAlgorithmException e) {
	    	mEvent.appendMessage(e.getMessage());
	   	    mEvent.fail();
	        throw new CryptoRuntimeException(e);
	    }catch(InvalidAlgorithmParameterException e) {
	    	mEvent.appendMessage(e.getMessage());
	   	    mEvent.fail();
	        throw new CryptoRuntimeException(e);
	    }
  }

  /**
   * Trusts a PIN data object by ciphering the data with a trusted key (TrC)
   * @param pincode PIN code object to trust
   * @param trustedKey Trusted key to cipher the PIN code
   * @param randomValue Base64-encoded IV
   */
  protected void trustedPinData(SEATrustedData pincode, Key trustedKey, String randomValue) throws MissingParameterException, InvalidKeyException{
    MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.TRUST_PIN_DATA);
	    try {
	      IvParameterSpec iv = new IvParameterSpec(Base64.decode( randomValue, Base64.NO_WRAP));
	      byte[] encPIN = CryptoUtil.cipher(CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
	                                        trustedKey, iv, pincode.getData().getBytes());
	      // The PIN is overwritten with its ciphered form.
	      pincode.setData( Base64.encodeToString(encPIN, Base64.NO_WRAP ));
	    
	    } catch(NoSuchAlgorithmException e) {
	    	mEvent.appendMessage(e.getMessage());
	    	mEvent.fail();
	        throw new CryptoRuntimeException(e);	
	    }catch(InvalidAlgorithmParameterException e) {
	    	mEvent.appendMessage(e.getMessage());
	    	mEvent.fail();
	        throw new CryptoRuntimeException(e);
	    }
  }

  /**
   * Untrust the input data object with the input session key (skey) and an initialization vector (iv)
   * @param data Trusted data to untrust using the respective skey
   * @param skey Symmetric session key to untrust the input data object
   * @param iv The initialization vector used to untrust the input data object
   * @throws MissingParameterException
   * @throws IllegalBlockSizeException
   * @throws BadPaddingException
   * @throws InvalidKeyException
   * @throws InvalidAlgorithmParameterException
   */
  public void unTrustData(SEATrustedData data, SecretKey skey, String iv) throws
                           MissingParameterException,
                           IllegalBlockSizeException,
                           BadPaddingException,
                           InvalidKeyException,
                           InvalidAlgorithmParameterException {
	MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.UNTRUST_DATA);
    boolean result = false;
	try{                        	
	    // The event is not failed here. The finally block reports result, which is still false.
	    if (data.getData() == null) {
	    			mEvent.appendMessage(decodeText(new int[]{-1965294849, 1638891308, -658668777, -1073371103, -464583235, -628443159},
	    					Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 9).intern());
	    			throw new MissingParameterException(decodeText(new int[]{1015063983, 1695167881, 1342242576, 319682444,
	    					1270372028, 51567116, 1194613681, 891106516, 1899118282, 577113298}, TextUtils.getCapsMode("", 0, 0) + 20).intern());
	    	}

	    	IvParameterSpec ivSpec = null;
  
	    	// The IV is optional; a null ivSpec is passed on as is.
	    	if (iv != null)
	    		ivSpec = new IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP));

	    	byte[] cipheredData = Base64.decode(data.getData(), Base64.NO_WRAP);
	    	try {
	    		byte[] original = CryptoUtil.decrypt(CryptoEngineClientConfig.getSessionAlgorithmModePadding(), skey, ivSpec, cipheredData);
	    		data.setData( Base64.encodeToString( original, Base64.NO_WRAP));
	    		result = true;
	    	   
	    	}catch (NoSuchAlgorithmException e) {
	    		mEvent.appendMessage(e.getMessage());
	    		throw new CryptoRuntimeException(e); 
	    	}
    }finally{
    	mEvent.finish(result);
    }
  }

  /**
   * Untrusts a PIN data object with the input session key (skey) and an initialization vector (iv)
   * @param data Data to be untrusted
   * @param skey Session key to untrust the PIN code
   * @param iv The initialization vector used to untrust the PIN code
   * @return Unstrusted PIN code
   * @throws IllegalBlockSizeException
   * @throws BadPaddingException
   * @throws InvalidKeyException
   */
  public String unTrustPinData(SEATrustedData data, SecretKey skey, String iv) throws BadPaddingException,
                                                                           InvalidKeyException,IllegalBlockSizeException  {
	  MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.UNTRUST_PIN_DATA);
	  boolean result = false;
	  try{						       
	    		String unciphered = null;
	    		byte[] original;
	    	
	    		// Unlike unTrustData, the IV here is required.
	    		IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP));
	    	
	    	    try {
	    	      original = CryptoUtil.decrypt(CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
	                                            skey, ivSpec, Base64.decode(data.getData().getBytes(), Base64.NO_WRAP));
	    	      // Uses the platform default charset.
	    	      unciphered = new String(original);
	    	    }catch (NoSuchAlgorithmException e) {
	    	      mEvent.appendMessage(e.getMessage());
	    	      throw new CryptoRuntimeException(e); 
	    	    } catch (InvalidAlgorithmParameterException e) {
	    	      mEvent.appendMessage(e.getMessage());
	    	      throw new CryptoRuntimeException(e);
	    	    }

	    	    result = true;
	    	    return unciphered;  
	    }finally{
	    	mEvent.finish(result);
	    }
  }

  /**
   * Untrusts user keys object with a session key and an initialization vector (iv)
   * @param uKeysData User keys data object to untrust
   * @param skey      Session key to untrust the user keys
   * @throws MissingParameterException
   * @throws IllegalBlockSizeException
   * @throws BadPaddingException
   * @throws InvalidKeyException
   * @throws InvalidAlgorithmParameterException
   */
  public void untrustUserKeys(SEAChallengeKeyData uKeysData, SecretKey skey) throws MissingParameterException,
                                                                                IllegalBlockSizeException,
                                                                                BadPaddingException,
                                                                                InvalidKeyException,
                                                                                InvalidAlgorithmParameterException {
	MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.UNTRUST_USER_KEYS);
	boolean result = false;
	try{                               					    	
	    	  if (uKeysData.getChallengeKeyInb64() == null) {
	    		  mEvent.appendMessage(decodeText(new int[]{-68603969, 1734377083, 1158922898, -1345975243, -187506043, -1925002281,
	    				  -1145987629, 535992473, 2001122589, 873386876, 1196740694, -1325169210}, View.resolveSize(0, 0) + 23).intern());
	    		  throw new MissingParameterException(decodeText(new int[]{-1564557625, -282745550, 1158922898, -1345975243,
	    				  2090228431, -654236888, 1309586689, 1073073714, 1194613681, 891106516, 1899118282, 577113298,
	    				  8404949, -144272159, 612155404, 5438998, 989824649, 533404804, 1483295540, 972481890, 69096748,
	    				  403203250, 862168971, 1329539181, -1680129293, -1248737320, 957375276, -1295812310, -1449353113,
	    				  -2076832904}, 59 - Color.alpha(0)).intern());
	    	  }

	    	  IvParameterSpec ivSpec = null;

	    	  if (uKeysData.getParamInb64()!= null)
	    		  ivSpec = new IvParameterSpec(Base64.decode(uKeysData.getParamInb64(), Base64.NO_WRAP));
	    				    
	    	  byte[] cipheredKey = Base64.decode(uKeysData.getChallengeKeyInb64(), Base64.NO_WRAP);
	    	  byte[] encoded;

	    	try {		  
	    		  encoded = CryptoUtil.decrypt(CryptoEngineClientConfig.getSessionAlgorithmModePadding(), skey, ivSpec, cipheredKey);		  		    
	    		  // The decrypted bytes are wrapped as a key only to be re-encoded, so the stored
	    		  // value is the Base64 of the raw decrypted key bytes.
	    		  SecretKey secretKey = new SecretKeySpec(encoded, CryptoEngineClientConfig.getAuthentAlgorithm());	    
	    		  uKeysData.setChallengeKeyInb64(Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP));
	      
	    	}catch(NoSuchAlgorithmException e) {
	    		mEvent.appendMessage(e.getMessage());
	    		throw new CryptoRuntimeException(e);
	    	}
	    	result = true;
	    
	  }finally{
		  mEvent.finish(result);
	  }
  }
  
  /**
   * Static state shared by every instance.
   */
  private static int[] keyTable;
  private static int stateCounter;
  private static int stateIndex;
  static{
	  stateIndex = 1;
	  keyTable = new int[]{ -1856011889, 1698251297, 833084570, 2002055418,
			             -1608644445, 1340968727, -1760351138, -1254545450,
			             12734176, -1575502418, 1419561969, -1396080250,
			             558573115, 1306841816, 1601479936, -1572763391,
			             -1382004760, 1233075010 };
  }

  // Decodes an encoded text of the given length with the key table
private static String decodeText(int[] v, int len)
  {
    // DecoderState fields are static, so decoding is serialised on its lock.
    synchronized (DecoderState.lock)
    {
      char[] block = new char[4];
      char[] out = new char[2 * v.length];

      // Working on a copy leaves keyTable unchanged from one call to the next.
      int key[] = keyTable.clone();

      DecoderState.blockIndex = 0;
      // Each pass reads two ints, so v must have an even length.
      while (DecoderState.blockIndex < v.length)
      {
        block[0] = (char) (v[ DecoderState.blockIndex] >> 16);
        block[1] = (char) v[ DecoderState.blockIndex];
        block[2] = (char) (v[ DecoderState.blockIndex + 1] >> 16);
        block[3] = (char) v[ DecoderState.blockIndex + 1];
        DecoderState.left = (block[0] << 16) + block[1];
        DecoderState.right = (block[2] << 16) + block[3];
        DecoderState.updateKey(key);

        // Sixteen rounds, each XORing left with a round key and right with the round function of
        // left, then swapping the halves.
        for (int round = 0; round < 16; round++)
        {
          DecoderState.left ^= key[round];
          DecoderState.right ^= DecoderState.roundFunction(DecoderState.left);
          int temp = DecoderState.left;
          DecoderState.left = DecoderState.right;
          DecoderState.right = temp;
        }

        // Undoes the last swap, then applies key[16] and key[17].
        int temp = DecoderState.left;
        DecoderState.left = DecoderState.right;
        DecoderState.right = temp;
        DecoderState.right ^= key[16];
        DecoderState.left ^= key[17];

        block[0] = (char) (DecoderState.left >>> 16);
        block[1] = (char) DecoderState.left;
        block[2] = (char) (DecoderState.right >>> 16);
        block[3] = (char) DecoderState.right;

        // The key copy is updated again after each block, so the blocks depend on their order.
        DecoderState.updateKey(key);

        out[(2 * DecoderState.blockIndex)] = block[0];
        out[(2 * DecoderState.blockIndex) + 1] = block[1];
        out[(2 * DecoderState.blockIndex) + 2] = block[2];
        out[(2 * DecoderState.blockIndex) + 3] = block[3];

        DecoderState.blockIndex += 2;
      }

      // Only len characters are kept; len must not exceed 2 * v.length.
      return new String(out, 0, len);
    }
  }    
}
