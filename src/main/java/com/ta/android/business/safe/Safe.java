package com.ta.android.business.safe;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.safe.exception.SafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;

import java.nio.charset.StandardCharsets;

/**
 * A critical data vault: named elements kept in the application's private preferences, each one
 * as JSON encrypted by the Black&White Safe and encoded in Base64.
 */
public class Safe {

	protected final CryptoEngineComponent cec = new CryptoEngineComponent();

	private final SharedPreferences preferences;
	private final Gson gson = new Gson();

	public Safe(Context context, String name, BlackAndWhiteAPIManager blackAndWhiteAPIManager) {
		this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void clear() {
		// commit writes synchronously, so the vault is empty on disk when this returns.
		preferences.edit().clear().commit();
	}

	public String decrypt(String toDecrypt) throws SafeBaseException {
		try {
			// Base64 is decoded, decrypted with a fresh Safe API, then read as UTF-8; encrypt does
			// the reverse.
			return new String(BlackAndWhiteAPIManager.initSafeAPI().decrypt(cec.decodeB64(toDecrypt, Base64.DEFAULT)), StandardCharsets.UTF_8);
		} catch (BlackAndWhiteException e) {
			throw new SafeBaseException(e);
		}
	}

	protected String encrypt(String toEncrypt) throws SafeBaseException {
		try {
			return cec.encodeB64(BlackAndWhiteAPIManager.initSafeAPI().encrypt(toEncrypt.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
		} catch (BlackAndWhiteException e) {
			throw new SafeBaseException(e);
		}
	}

	protected Object get(String name) throws SafeException {
		String stored = preferences.getString(name, null);
		if (stored == null) {
			// An absent element reads as null rather than as an error.
			return null;
		}
		try {
			// Read back as Object, Gson gives maps for JSON objects and Double for numbers;
			// callers must convert.
			return gson.fromJson(decrypt(stored), Object.class);
		} catch (SafeBaseException | JsonParseException e) {
			// A failed decryption or broken JSON surfaces as SafeException; the entry is left in
			// place.
			throw new SafeException(e);
		}
	}

	protected void put(String name, Object element) throws SafeException {
		try {
			// Serialized, encrypted, then committed synchronously; a failed encryption leaves the
			// old value untouched.
			preferences.edit().putString(name, encrypt(gson.toJson(element))).commit();
		} catch (SafeBaseException e) {
			throw new SafeException(e);
		}
	}

	protected boolean remove(String key) {
		return preferences.edit().remove(key).commit();
	}
}
