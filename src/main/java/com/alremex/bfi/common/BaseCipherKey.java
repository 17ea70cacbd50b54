package com.alremex.bfi.common;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implementation of a base ciphering/deciphering object code. You need to pass a transformation
 * algorithm and a provider to the constructor. The trusted key (TrC) is passed to the constructor
 * or set with setTrcKey(byte[]).
 *
 */
public abstract class BaseCipherKey {
    private String transformationAlgorithm;
    private String provider;
    protected Cipher cur_cipher = null;
    protected byte[] trcKey;
    
  /**
   * Ciphering implementation
   * @param data data to cipher
   * @return half of the IV, the ciphered data and the other half of the IV, or null if ciphering fails
   */
	protected byte[] cipher(byte[] data) {   	
		  // The event is marked failed on any exception below, and the method then returns null or
		  // a partial result instead of throwing.
		  MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.CIPHER);   	
		  // getCipher() creates the Cipher only once, so each call re-initialises the same
		  // instance shared by cipher() and decipher().
		  cur_cipher = getCipher();

		  Key key = new SecretKeySpec(getRawKey(), transformationAlgorithm);
		  // The IV is as long as one cipher block, e.g. 16 bytes for a 16-byte block.
		  IvParameterSpec ivSpec = getIV(cur_cipher.getBlockSize());

		  byte[] ciphered = null;
		  try {
			  cur_cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
			  ciphered = cur_cipher.doFinal(data);
	
			  // writes iv + encrypted data + iv
			  ByteArrayOutputStream outStream = new ByteArrayOutputStream(ciphered.length + ivSpec.getIV().length);
			  // Output layout is first IV half, ciphertext, second IV half. For a 16-byte IV and
			  // 32 ciphertext bytes: 8 + 32 + 8 = 48 bytes. extractIV and removeIV depend on this
			  // exact split.
			  outStream.write(ivSpec.getIV(), 0, ivSpec.getIV().length / 2);
			  outStream.write(ciphered, 0, ciphered.length);
			  outStream.write(ivSpec.getIV(), ivSpec.getIV().length / 2, ivSpec.getIV().length / 2);
	
			  ciphered = outStream.toByteArray();
	
		  } catch (Exception e) {
			  mEvent.appendMessage(e.getMessage());
			  mEvent.fail();
		  }	
		  return ciphered;
  }
 
  /**
   * Deciphering implementation
   * @param data data to decipher
   * @return deciphered data
   */
	protected byte[] decipher(byte[] data) throws IOException  {
		// Stays false unless doFinal succeeds; the finally block reports it.
		boolean result = false;
		MonitorEvent mEvent = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),Monitor.Method.DECIPHER);   	
		
		try{
		 cur_cipher = getCipher();
		 Key key = new SecretKeySpec(getRawKey(), transformationAlgorithm);
		// The IV is read from the two ends of data, so data must be at least one block long.
		IvParameterSpec ivSpec = extractIV(cur_cipher.getBlockSize(), data);

		byte[] buffer = null;
		try {
			//removes iv from input data
			buffer = removeIV(cur_cipher.getBlockSize(), data);
			cur_cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
			buffer = cur_cipher.doFinal(buffer);
			result = true;
		} catch (Exception e) {			
			mEvent.appendMessage(e.getMessage());
			throw new IOException(e);
		}
	
		return buffer;
		}finally{
			mEvent.finish(result);
		}
		
	}

  /**
   * Extracts the IV from a parameter data, supposing that it is stored onstart and end of the parameter data.
   * @param blocksize ciphering blocksize
   * @param data data where to extract IV from
   * @return IV
   * @throws IOException Thrown if data length is not sufficient
   */
  protected IvParameterSpec extractIV(int blocksize, byte[] data) throws IOException {
    // first half of the IV from the start, second half from the end
    ByteArrayOutputStream outStream = new ByteArrayOutputStream(blocksize);
    // With blocksize 16 and 48 bytes of data, this takes bytes 0..7 here and bytes 40..47 on the
    // next line.
    outStream.write(data, 0, blocksize / 2);
    outStream.write(data, data.length - (blocksize / 2), blocksize / 2);

    return new IvParameterSpec(outStream.toByteArray());
  }

  /**
   * Gets the cipher object associated with the ciphering machine, creating it on first use.
   * @return instantiated cipher object
   */
  public Cipher getCipher() {
	  
	  if(cur_cipher == null) {
		  try {
	          cur_cipher = Cipher.getInstance(transformationAlgorithm, provider);
	  } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchProviderException e)  {
		     throw new IllegalStateException(e);
	  }
	 }
    return cur_cipher;
  }

  /**
   * Gets the IV to be used for ciphering.
   * @param blocksize ciphering blocksize
   * @return IV
   */
  protected IvParameterSpec getIV(int blocksize) {
    // returns a cryptographically strong IV
    byte[] ivBuffer = SecureRandom.getSeed(blocksize);
    return new IvParameterSpec(ivBuffer);
  }

  /**
   * Gets the key to be used for ciphering/deciphering, taken from the trusted key.
   * @return key bytes
   */
  protected byte[] getRawKey() {
	// Only the first 16 bytes of trcKey are used. A null trcKey, or one shorter than 16 bytes,
	// makes arraycopy throw.
	byte[] ret = new byte[16];// 128-Bit key
	System.arraycopy(trcKey,0,ret,0,16); 
    
    return ret;
  }

  /**
   * Remove the IV from a bytearray
   * @param blocksize ciphering blocksize
   * @param data data frame containing IV
   * @return input data withouth IV
   * @throws IOException
   */
  protected byte[] removeIV(int blocksize, byte[] data) throws IOException {
    // drops the IV halves at the start and the end
    ByteArrayOutputStream outStream = new ByteArrayOutputStream(data.length - blocksize);
    // With 48 bytes and blocksize 16, this copies the 32 bytes starting at offset 8.
    outStream.write(data, blocksize / 2, data.length - blocksize);
    return outStream.toByteArray();
  }

  /**
   * Sets a trusted key (TrC)
   * @param trcKey bytearray to set as the key
   */
  public void setTrcKey(byte[] trcKey) {
    // The array reference is stored as given, so later changes by the caller to that array change
    // the key.
    this.trcKey = trcKey;
  }

  /**
   * Constructor of a base CipherKey object.
   * @param trcKey Trusted key to be usedn for ciphering/deciphering
   * @param transformationAlgorithm Algorithm used for ciphering/decipering
   */
  public BaseCipherKey(byte[] trcKey, String transformationAlgorithm, String provider) {
    this.trcKey = trcKey;
    this.transformationAlgorithm = transformationAlgorithm;
    this.provider = provider;
  }
  
  /**
   * trcKey stays null until setTrcKey is called.
   */
  public BaseCipherKey(String transformationAlgorithm, String provider) {
	this.transformationAlgorithm = transformationAlgorithm;
	this.provider = provider;
  }
}
