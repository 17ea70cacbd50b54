/*
 * Wraps one key held by a key-store handler in a state machine (NOT_READY, INITIALIZED, READY,
 * EXPIRED, ERROR, BLOCKED) and uses the native layer inherited from hxu for encrypt and decrypt.
 * The constructor reads the store to pick a starting state, generates a key when none exists, then
 * activates it, so a new instance normally ends up READY, EXPIRED, BLOCKED or ERROR. Activation
 * loads the key, checks its expiry and obtains nativeHandle, which encrypt, decrypt and dispose
 * then use. Every native call runs under BlackWhiteAPI.lock, which BlackWhiteAPI shares, so calls
 * from all safes are serialized. Each state change goes through setState, which notifies the
 * registered property listeners.
 */
package com.talnora.fpl.ita.secu.bw.client;

import android.content.Context;
import android.util.Log;

import com.talnora.fpl.ita.secu.bw.client.safe.Safe2;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeListener;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeConfigException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeDataException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeIllegalOperationException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeKeystoreException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeOperationException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeProtocolException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeUnavailableException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeValidationException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeWrappedException;
import com.talnora.fpl.ita.secu.bw.client.safe.keystore.AndroidKeyStoreHandler;
import com.talnora.fpl.ita.secu.bw.client.safe.keystore.KeyStoreHandler;
import com.talnora.fpl.ita.secu.bw.client.safe.keytype.SafeType;
import com.talnora.fpl.ita.secu.bw.client.safe.panic.IPanicManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import xts.hxu;

/**
 * A key safe backed by the native library and a key store.
 */
public final class SafeAPI extends hxu implements Safe2 {

	/**
	 * Native reference set by activate; panic and dispose reset it to -1 once it has been released
	 * or dropped.
	 */
	private long nativeHandle;

	private SafeState state;
	private Calendar expiry;
	private List<PropertyChangeListener> listeners;
	private KeyStoreHandler storage;

	/**
	 * Holds the last key-store exception, so callers can wrap it into the SafeBaseException they
	 * report for ERROR.
	 */
	private Exception lastError;
	private SafeType safeType;
	private IPanicManager panicManager;

	/**
	 * @param context
	 * the current Android context
	 * @param safeType
	 * type of this Key Safe
	 * @param expiryDate
	 * desired expiry date of this Key Safe
	 * @param alias
	 * the name of this key safe
	 * @throws SafeIllegalOperationException
	 * wrong usage of the SafeAPI state machine
	 */
	SafeAPI(Context context, SafeType safeType, Calendar expiryDate, String alias)
			throws SafeIllegalOperationException {
		state = SafeState.NOT_READY;
		expiry = null;
		listeners = new ArrayList<PropertyChangeListener>();

		lastError = null;
		this.safeType = safeType;
		expiry = null;

		// A null or empty alias selects the handler's alias-less constructor.
		if (alias == null || alias.isEmpty()) {
			storage = new AndroidKeyStoreHandler(context);
		} else {
			storage = new AndroidKeyStoreHandler(context, alias);
		}

		// An existing key gives INITIALIZED; a missing one gives NOT_READY, which triggers key
		// generation below.
		state = resolveState();

		// An expiry date is accepted only when no key exists yet, because only a newly generated
		// key can carry it; with an existing key this throws before any panic handler is set up.
		if (expiryDate != null) {
			/* Only valid inside NOT_READY */
			if (state != SafeState.NOT_READY) {
				throw new SafeIllegalOperationException("GENERATE_TEST_KEYPAIR", state);
			}

			expiry = expiryDate;
		}

		// Passed to the native layer in activate. NOT_READY and INITIALIZED return without
		// touching the key. READY, EXPIRED and ERROR drop the cache and handle first, and BLOCKED
		// only logs; in all four the key is then deleted and the state goes back to NOT_READY.
		panicManager = new IPanicManager() {
			@Override
			public void internalPanic() {
				switch (state) {
					case NOT_READY:
					case INITIALIZED:
						return;
					case READY:
					case EXPIRED:
					case ERROR:
						storage.clearCache();
						nativeHandle = -1;
						break;

					default:
						Log.w("SAFE_API", "SafeAPI.internal panic (in) state = " + getState());
				}
				storage.deleteKey();
				setState(SafeState.NOT_READY);
			}
		};
		// After a successful generation the state is INITIALIZED, so the switch below activates
		// the new key at once.
		if (state == SafeState.NOT_READY) {
			initializeStorage();
		}
		switch (state) {
			case INITIALIZED:
				activate();
				break;
			case EXPIRED:
			case ERROR:
			case BLOCKED:
				break;

			default:
				Log.w("SAFE_API", "SafeAPI constructor invalid state " + getState());
		}
	}

	/*** Deletes all keys of the key store handler. */
	private static void cleanKs() {
		AndroidKeyStoreHandler.deleteAllKeys();
	}

	/**
	 * Maps an unavailable store to BLOCKED and any other key-store failure to ERROR, saving the
	 * exception in lastError.
	 */
	private SafeState resolveState() {

		try {
			if (storage.containsKey()) {
				return SafeState.INITIALIZED;
			}

			return SafeState.NOT_READY;
		} catch (SafeUnavailableException ex) {
			this.lastError = ex;
			return SafeState.BLOCKED;
		} catch (SafeKeystoreException ex) {
			this.lastError = ex;
			return SafeState.ERROR;
		}
	}

	/**
	 * Registers the eight safe exception classes with the native layer; BlackWhiteAPI.initialize
	 * calls it only after native initialization succeeds.
	 */
	public static void registerClasses() {
		synchronized (BlackWhiteAPI.lock) {
			hxu
					.srg(SafeValidationException.class, SafeDataException.class, SafeProtocolException.class,
							SafeWrappedException.class, SafeKeystoreException.class, SafeOperationException.class,
							SafeBaseException.class, SafeConfigException.class, 1, 1, 1, null,
							true, null, 1);
		}

	}

	private void initializeStorage() {
		/* Valid state NOT_READY */

		if (state != SafeState.NOT_READY) {
			Log.w("SAFE_API", "SafeAPI.initialize() : SafeState should be " + SafeState.NOT_READY + " instead of "
					+ getState());
		}

		/* Initialize key safe */
		try {
			// Without an expiry the handler's default key generation is used; otherwise the
			// handler is cast to AndroidKeyStoreHandler to generate the key with that date.
			if (expiry == null) {
				storage.generateKey();
			} else {
				((AndroidKeyStoreHandler) storage).generateKeyWithExpiry(expiry);
			}
			setState(SafeState.INITIALIZED);
		} catch (SafeUnavailableException ex) {
			this.lastError = ex;
			setState(SafeState.BLOCKED);
		} catch (SafeKeystoreException ex) {
			this.lastError = ex;
			setState(SafeState.ERROR);
		}
	}

	private void activate() {

		/* Valid states INITIALIZED */
		if (state != SafeState.INITIALIZED) {
			Log.w("SAFE_API", "SafeAPI.initialize() : SafeState should be " + SafeState.INITIALIZED + " instead of "
					+ getState());
		}
		/* Ask key safe to load its key */
		Date now = Calendar.getInstance().getTime();

		try {
			storage.loadKey();
			// A key whose expiry date is already past becomes EXPIRED without ever receiving a
			// native handle, so encrypt and decrypt stay refused for it.
			if (now.after(storage.getExpiryDate())) {
				setState(SafeState.EXPIRED);
			} else {
				// The panic handler is registered with the native layer together with the first
				// method that IPanicManager.class.getMethods() reports.
				final Method panicMethod = IPanicManager.class.getMethods()[0];

				synchronized (BlackWhiteAPI.lock) {
					this.nativeHandle = hxu.rxd(storage.getAlias(), panicManager, safeType
							.getId(), panicMethod, 1,
							1, 1, null, 1, 1);
					hxu.llk(this.nativeHandle, true, 1, true, 1, null,
							1, true, 1);
				}
				setState(SafeState.READY);
			}
		} catch (SafeUnavailableException ex) {
			this.lastError = ex;
			setState(SafeState.BLOCKED);
		} catch (SafeKeystoreException ex) {
			this.lastError = ex;
			setState(SafeState.ERROR);
		}
	}

	/**
	 * Each listener gets its own event whose source is this safe; the source parameter does not
	 * change that.
	 */
	private void firePropertyChange(Object source, String propName, String oldValue, String newValue) {
		Iterator<PropertyChangeListener> iterator = listeners.iterator();

		while (iterator.hasNext()) {
			iterator.next()
					.propertyChange(new PropertyChangeEvent(this, propName, oldValue, newValue));
		}
	}

	/**
	 * The event carries state names, for example "INITIALIZED" then "READY" when activation
	 * succeeds.
	 */
	private void setState(SafeState newState) {
		SafeState oldState = state;

		state = newState;
		firePropertyChange(this, "SAFE_STATE", oldState.toString(), newState.toString());
	}

	/*** {@inheritDoc} */
	@Override
	public byte[] decrypt(byte[] encrypted) throws
													  SafeOperationException,
													  SafeProtocolException,
													  SafeIllegalOperationException, SafeBaseException {

		// Only READY has a native handle to decrypt with; any other state throws, naming its
		// current state.
		if (state != SafeState.READY) {
			throw new SafeIllegalOperationException("UNWRAP", getState());
		}

		synchronized (BlackWhiteAPI.lock) {
			return hxu
					.ays(nativeHandle, encrypted, true, 1, 1, true, 1,
							true, null, true, null);
		}
	}

	/*** {@inheritDoc} */
	@Override
	public void addListener(SafeListener listener) throws
														  SafeBaseException {
		// Only NOT_READY, for example after removeListener deleted the key, is allowed; it
		// generates and activates a fresh key and reports the resulting state to the listener,
		// while every other state throws.
		switch (state) {
			case NOT_READY:
				/* Ready to attempt re-initialization */
				initializeStorage();
				if (state == SafeState.INITIALIZED) {
					activate();
				}
				switch (state) {
					case NOT_READY:
						listener.onNotReady(this);
						break;
					case INITIALIZED:
						listener.onNotReady(this);
						break;
					case EXPIRED:
						listener.onExpired(this);
						break;
					case ERROR:
						if (this.lastError != null) {
							listener.onUnexpectedError(this, new SafeBaseException("Unexpected error.", this.lastError));
						} else {
							listener.onUnexpectedError(this, new SafeBaseException("Unexpected error."));
						}
						break;
					case READY:
						listener.onReady(this);
						break;
					case BLOCKED:
						listener.onBlocked(this);
						break;
					default:
						throw new SafeIllegalOperationException("RESET", getState());
				}
				break;
			default:
				throw new SafeIllegalOperationException("REINIT", getState());
		}
	}

	/*** {@inheritDoc} */
	@Override
	public byte[] encrypt(byte[] data)
			throws SafeOperationException,
					   SafeProtocolException,
					   SafeIllegalOperationException, SafeValidationException, SafeBaseException {
		// As with decrypt, the native handle is only valid in READY.
		if (state != SafeState.READY) {
			throw new SafeIllegalOperationException("WRAP", getState());
		}

		synchronized (BlackWhiteAPI.lock) {
			return hxu
					.pny(nativeHandle, data, true, true, 1, 1,
							null, 1, true, 1);
		}
	}

	/*** {@inheritDoc} */
	@Override
	public Date getExpiryDate() throws SafeIllegalOperationException {

		// These are the states in which the store holds a key that can give an expiry date.
		switch (state) {
			case READY:
			case INITIALIZED:
			case EXPIRED:
				return storage.getExpiryDate();
			default:
				throw new SafeIllegalOperationException("GET_PUBLIC_KEY", getState());
		}
	}

	/*** {@inheritDoc} */
	@Override
	public void removeListener(SafeListener listener) throws
															SafeBaseException {

		// In READY, dispose first releases the native handle and moves to INITIALIZED; the key is
		// then deleted and the state ends at NOT_READY. BLOCKED only clears the cache and notifies
		// no one.
		switch (state) {
			case NOT_READY:
				break;
			case INITIALIZED:
				storage.deleteKey();
				storage.clearCache();
				setState(SafeState.NOT_READY);
				listener.onNotReady(this);
				break;
			case EXPIRED:
			case ERROR:
			case READY:
				dispose();
				storage.deleteKey();
				setState(SafeState.NOT_READY);
				listener.onNotReady(this);
				break;
			case BLOCKED:
				storage.clearCache();
				break;
			default:
				throw new SafeIllegalOperationException("RESET", getState());
		}
	}

	/*** {@inheritDoc} */
	@Override
	public SafeState getState() {
		return state;
	}

	/**
	 * READY releases the native handle and returns to INITIALIZED, keeping the key. EXPIRED and
	 * ERROR drop the cache and handle but keep their state, running on into the INITIALIZED case's
	 * break.
	 */
	public void dispose() throws SafeIllegalOperationException {

		switch (state) {
			case NOT_READY:
				break;
			case BLOCKED:
				storage.clearCache();
				nativeHandle = -1;
				break;
			case READY:
				synchronized (BlackWhiteAPI.lock) {
					hxu.wgh(nativeHandle, 1, null, null, null, 1);
				}
				storage.clearCache();
				nativeHandle = -1;
				setState(SafeState.INITIALIZED);
				break;
			case EXPIRED:
			case ERROR:
				storage.clearCache();
				nativeHandle = -1;
			case INITIALIZED:
				break;
			default:
				throw new SafeIllegalOperationException("DISPOSE", getState());
		}
	}

	public Exception getLastError() {
		return lastError;
	}
}
