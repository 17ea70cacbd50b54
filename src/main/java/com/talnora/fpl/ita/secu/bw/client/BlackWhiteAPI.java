package com.talnora.fpl.ita.secu.bw.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.getkeepsafe.relinker.ReLinker;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundle;
import com.talnora.fpl.ita.secu.bw.client.crypto.KeyFactory;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteAlreadyLoadedException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteNotInitializedException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteNotLoadedException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhitePanicModeException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.InitPhaseCompromisedException;
import com.talnora.fpl.ita.secu.bw.client.safe.Safe2;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeListener;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeIllegalOperationException;
import com.talnora.fpl.ita.secu.bw.client.safe.keytype.SafeType;
import com.talnora.fpl.ita.secu.bw.client.services.IsolatedService;
import com.talnora.fpl.ita.secu.bw.client.trc.TRCUtils;

import vkz.umd;

/**
 * Entry point of the Black&White SDK.
 * After loading the native library {@link #loadNativeLibrary(Context)} and initializing it
 * {@link #initialize(Context)}, you can perform all the operations related to
 * {@link KeyFactory} or {@link Safe2}
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class BlackWhiteAPI extends umd {
	// Shared by every static entry point; each state check reads this one value, so PANICKED
	// blocks both the loaded and the initialized checks.
	private static final TagLogger log = TagLogger.forClass(BlackWhiteAPI.class);
	private static BWState internalState = BWState.NOT_LOADED;
	private static Context appContext;

	private static KeyFactory session = null;
	static final Object lock = new Object();

	// Set by the first call to initialize, whether the native start succeeded or not; getKeyIds
	// needs only this, not a successful initialization.
	private static boolean initAttempted = false;

	// The panic check runs first, so a panicked SDK reports panic mode rather than "not
	// initialized".
	protected static void requireInitialized()
			throws BlackAndWhitePanicModeException, BlackAndWhiteNotInitializedException {
		requireNotPanicked();

		if (!isInitialized()) {
			throw new BlackAndWhiteNotInitializedException(log);
		}
	}

	private static void requireLoaded()
			throws BlackAndWhitePanicModeException, BlackAndWhiteNotLoadedException {
		requireNotPanicked();

		if (!isLoaded()) {
			throw new BlackAndWhiteNotLoadedException(log);
		}
	}

	private static void requireNotPanicked() throws BlackAndWhitePanicModeException {
		if (isPanicked()) {
			throw new BlackAndWhitePanicModeException(log);
		}
	}

	/**
	 * Asks the native library to confirm that it is loaded.
	 *
	 * @return {@code false} if the SDK is not initialized, otherwise the answer of the native library
	 */
	public static boolean verifyNative() {
		if (! isInitialized()) {
			return false;
		}
		// Reached only after the SDK is INITIALIZED; the result comes from the native library
		// alone.
		return umd.rzh(1, true, 1, 1, 1);
	}

	/**
	 * Returns the codes held by {@link PanicRegistry}.
	 *
	 * @return the codes
	 */
	public static int[] getKeyIds()
	throws InitPhaseCompromisedException, BlackAndWhiteNotLoadedException,
		       BlackAndWhiteNotInitializedException {
		// This method checks loaded and attempted state directly instead of calling
		// requireInitialized, so it still answers after a failed initialization and while
		// panicked.
		if (! isLoaded()) {
			throw new BlackAndWhiteNotLoadedException(log);
		}
		if (! initAttempted) {
			throw new BlackAndWhiteNotInitializedException(log);
		}
		return PanicRegistry.instance.fetchPanicCodes();
	}

	/**
	 * Returns the shared {@link KeyFactory}, creating it on first use.
	 *
	 * @return the {@link KeyFactory} instance
	 */
	public static synchronized KeyFactory getSession()
	throws BlackAndWhitePanicModeException, BlackAndWhiteNotInitializedException {
		// The session is created lazily under the class lock, so every caller gets the same
		// CryptoKeyProvider.
		requireInitialized();
		if (session == null) {
			session = new CryptoKeyProvider();
		}
		return session;
	}

	/** Utility function to extract the CPU architecture from a device. */
	private static String getCpuAbi() {
		final String abi;
		// SUPPORTED_ABIS exists from Lollipop on and lists the preferred ABI first; older releases
		// expose only CPU_ABI. An empty list gives "", which no supported ABI matches.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final String[] abis = Build.SUPPORTED_ABIS;
			if (abis != null && abis.length > 0) {
				abi = abis[0];
			} else {
				abi = "";
			}
		} else {
			abi = Build.CPU_ABI;
		}
		return abi;
	}

	/**
	 * Creates a {@link HandshakeChannel} for the given {@link KeyBundle}.
	 *
	 * @param keyBundle a {@link KeyBundle} to use
	 * @return the channel created for {@link KeyBundle}
	 * @throws SecureChannelException if the channel cannot be created
	 */
	public static HandshakeChannel createCryptoProvider(KeyBundle keyBundle)
			throws BlackAndWhitePanicModeException,
			BlackAndWhiteNotInitializedException, SecureChannelException {
		requireInitialized();
		return SecureChannelFactory.createSecureChannel(keyBundle);
	}

	/**
	 * Creates a Safe instance of the given kind and reports its state to the listener.
	 *
	 * @param safeListener listener notified of the state of the new Safe
	 * @param safeType type of Safe to request
	 * @param safeAlias the name to use for this Safe
	 * @return The Safe according to the {@link SafeType}
	 *
	 * @see Safe2
	 */
	public static Safe2 getSafeInstance(SafeListener safeListener, SafeType safeType,
										String safeAlias)
	throws BlackAndWhitePanicModeException, BlackAndWhiteNotInitializedException,
		       SafeIllegalOperationException {
		requireInitialized();
		// A null expiry date means the key gets no explicit expiry, so the constructor never
		// throws for the expiry check here.
		final SafeAPI safe = new SafeAPI(appContext, safeType, null, safeAlias);

		// The listener is called on this thread before the Safe is returned, so callbacks see the
		// same object the caller receives. INITIALIZED is reported as not ready because activation
		// did not reach READY.
		switch (safe.getState()) {
			case READY:
				safeListener.onReady(safe);
				break;
			case NOT_READY:
			case INITIALIZED:
				safeListener.onNotReady(safe);
				break;
			case BLOCKED:
				safeListener.onBlocked(safe);
				break;
			case EXPIRED:
				safeListener.onExpired(safe);
				break;
			case ERROR:
				Exception e = safe.getLastError();

				if (e != null) {
					safeListener.onUnexpectedError(safe, new SafeBaseException("Unexpected error.", e));
				} else {
					safeListener.onUnexpectedError(safe, new SafeBaseException("Unexpected error."));
				}
				break;
			default:
				safeListener.onUnexpectedError(safe, new SafeIllegalOperationException(
						"getSafeInstance", safe.getState()));
		}
		return safe;
	}

	/**
	 * Returns the {@link PanicRegistry} instance.
	 *
	 * @return a {@code PanicRegistry} representing the instance of PanicRegistry
	 * @see PanicRegistry
	 */
	public static PanicRegistry getInfo()
	throws BlackAndWhitePanicModeException, BlackAndWhiteNotInitializedException {
		requireInitialized();
		return PanicRegistry.instance;
	}

	/**
	 * Returns the string supplied by the native library.
	 *
	 * @return a {@code String} built from the bytes returned by the native library
	 */
	public static String readKeyString() throws BlackAndWhiteNotLoadedException {
		if (!isLoaded()) {
			throw new BlackAndWhiteNotLoadedException(log);
		}
		byte[] bytes = umd.dnf(1, null, 1, 1,
				true, true, 1);
		// Decoded with the platform default charset, which is UTF-8 on Android.
		return new String(bytes);
	}

	private enum BWState {
		NOT_LOADED, LOADED, INITIALIZED, PANICKED
	}

	/**
	 * Initializes the Black&White SDK.
	 * This method must be called before using any API.
	 *
	 * @return true if the initialization has been successful
	 *         false if the initialization has not been successful.
	 *
	 *  @throws BlackAndWhitePanicModeException
	 *  @throws BlackAndWhiteNotLoadedException
	 */
	public static boolean initialize(Context context)
	throws BlackAndWhitePanicModeException, BlackAndWhiteNotLoadedException {
		// Locks on the class, not on lock, so initialization does not wait on Safe operations that
		// hold lock.
		synchronized (BlackWhiteAPI.class) {
			requireLoaded();

			// A second call skips native start-up and only re-verifies the native library.
			if (! isInitialized()) {
				boolean initSuccess = umd.zid(context, null, 1, null, 1);
				// Marked before checking the result, so a failed attempt still unlocks getKeyIds.
				initAttempted = true;
				if (initSuccess) {
					// The exception registrations run only after native start succeeds, and before
					// the state becomes INITIALIZED, so no API can run before they are in place.
					CryptoKeyProvider.registerCryptoExceptions();
					SafeAPI.registerClasses();
					SecureChannel.registerSecureChannelExceptions();
					ConfidentialExceptionRegistry.registerPoolExceptions();
					internalState = BWState.INITIALIZED;
				}
				// Kept even when initialization fails; getSafeInstance uses it only once
				// INITIALIZED.
				appContext = context;
				return initSuccess;
			} else {
				return BlackWhiteAPI.verifyNative();
			}
		}
	}

	private static boolean isSupportedDevice() {
		return hasSupportedAbi();
	}

	private static boolean hasSupportedAbi() {
		final String cpuAbi = getCpuAbi();
		// Only 32- and 64-bit ARM pass; x86 devices and emulators never load the native library.
		return "armeabi-v7a".equals(cpuAbi) || "arm64-v8a".equals(cpuAbi);
	}

	/**
	 * Queries if the Black&White SDK is initialized.
	 *
	 * @return true if initialized, false otherwise
	 */
	public static boolean isInitialized() {
		return BWState.INITIALIZED.equals(internalState);
	}

	/**
	 * Queries if the native library is loaded.
	 *
	 * @return true if {@link #loadNativeLibrary(Context)} has loaded the library, false otherwise
	 */
	public static boolean isLoaded() {
		return !BWState.NOT_LOADED.equals(internalState);
	}

	/**
	 * Queries if the Black&White in panic mode.
	 *
	 * @return true if in panic mode, false otherwise
	 */
	public static boolean isPanicked() {
		return BWState.PANICKED.equals(internalState);
	}

	/**
	 * @param context
	 * use the Android context
	 * @throws BlackAndWhiteAlreadyLoadedException
	 * @return {@code true} if the native library is correctly loaded, {@code false} in any other
	 * case
	 */
	public static boolean loadNativeLibrary(Context context)
	throws BlackAndWhiteAlreadyLoadedException {
		// On an unsupported ABI nothing is loaded and no exception is thrown; the call just
		// returns false.
		if (!isSupportedDevice()) {
			log.info("The current device architecture is not supported to load bw-api-client-android");
		} else if (isLoaded()) {
			throw new BlackAndWhiteAlreadyLoadedException(log);
		} else {
			ReLinker.loadLibrary(context, "bw-api-client-android");
			log.info("Native Lib loaded with Relinker");
			internalState = BWState.LOADED;
			// Binding starts only after the state is LOADED; the service answer arrives later on
			// the main thread.
			bindIsolatedService(context);
		}
		return isLoaded();
	}

	/**
	 * Binds {@link IsolatedService} and passes the value it reports to {@link TRCUtils}.
	 */
	public static void bindIsolatedService(final Context context) {
	    ServiceConnection connection = new ServiceConnection() {

	        public void onServiceConnected(ComponentName className,
	                IBinder service) {
	            // This is called when the connection with the service has been
	            // established, giving us the object we can use to
	            // interact with the service. We are communicating with our
	            // service through an IDL interface, so get a client-side
	            // representation of that from the raw service object.
	            CounterService counterService = CounterService.Stub.asInterface(service);
	            // The error constant is the default, so a remote failure still gives TRCUtils a
	            // value.
	            int value = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
	            try {
					value = counterService.getValue();
	            } catch (Exception ignore) {
				}
				TRCUtils.setMres(value);
	        }

	        public void onServiceDisconnected(ComponentName className) {
	        }
	    };

	    Intent intent = new Intent(context, IsolatedService.class);

	   	// The service receives its strings through the intent before it is created.
	   	intent.putExtra("isolatedServiceStrings", TRCUtils.getIsolatedServiceStrings());

	    // here we call bindService
	    context.bindService(intent, connection,
		       Context.BIND_AUTO_CREATE);
	}
}
