/*
 * Moves profile data from an old SafeTAv1 vault into a SafeTA. migrate first opens the old vault
 * with getSafe and checks for a current identifier. Only if one exists does migrateSafe copy the
 * current identifier, each profile's element map and the profile list, and then delete the copied
 * entries from the old vault. Along the way, a profile's Base64 authentication key is written by
 * writeTablesAndroid to a private file and removed from the copied map. On a SafeException or
 * BlackAndWhiteException, the old vault is cleared and the static oldSafeCleared flag, read
 * through isOldSafeCleared, is set.
 */
package com.ta.android.business.safe.migration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ExpandableListView;

import cipher.runtime.state.XorCipherState;

import com.alremex.bfi.sea.cryptoengine.client.CryptoEngineClientConfig;
import com.alremex.bfi.sea.cryptoengine.common.IORuntimeException;
import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Auto-migration of critical datas from TA v1
 *
 */
public class SafeV1Migration {

	private static int cursor = 1;
	private static int slot;
	private SafeTA safe;
	private SafeTAv1 oldSafe;
	private CryptoEngineClientConfig config;
	/**
	 * Mixed into every char by decodeText.
	 */
	private static long key = -7096199291612882367L;

	/**
	 * The flag is static, so it is shared by all instances and reflects the latest migrate call.
	 * migrate resets it to false only after the old vault opens.
	 */
	private static boolean oldSafeCleared;

	public SafeV1Migration(SafeTA safe, CryptoEngineClientConfig config, Context context) {
		this.safe = safe;
		this.config = config;
		// Each migration object builds its own SafeTAv1, but the vault is opened later, in
		// migrate.
		this.oldSafe = new SafeTAv1(context, new BlackAndWhiteAPIManager());
	}

	// Decodes a string by xoring each char with the 4-char header and the key
	private static String decodeText(String encoded, int seed) {
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		// XorCipherState keeps index and position as shared statics, so the loop needs its lock.
		synchronized (XorCipherState.lock) {
			char[] charArray = XorCipherState.prepare(key, chars, seed);
			// Chars 0 to 3 form the header. Each later char at index x is xored with header char x
			// % 4 and with (x - 4) * key truncated to a char, and the header is left out of the
			// result. For x = 6, that means header char 2 and 2 * key.
			for (XorCipherState.index = 4; XorCipherState.index < charArray.length; XorCipherState.index++) {
				XorCipherState.position = XorCipherState.index - 4;
				int x = XorCipherState.index;
				charArray[x] = (char) (charArray[x] ^ charArray[x % 4] ^ XorCipherState.position * key);
			}
			return new String(charArray, 4, charArray.length - 4);
		}
	}

	public static boolean isOldSafeCleared() {
		int next = cursor + 61;
		slot = next % 128;

		boolean oldSafeCleared = SafeV1Migration.oldSafeCleared;

		next = slot + 105;
		cursor = next % 128;
		return oldSafeCleared;

	}

	/**
	 * In charge of migrating an old secure vault.
	 * Clears the old Safe if the migration fails.
	 *
	 * @throws SafeException if a problem occurs while accessing Safe
	 */
	private void migrateSafe() throws SafeException {
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TASAF.getTag(), Monitor.Method.MIGRATE_SAFE);
		try {
			// Without a profile list, migration ends with a failed event and no exception. The
			// casts require the old vault to hold a List of identifiers and a Map per profile.
			List<String> profileIdentifierList = (List<String>) this.oldSafe.getElement(SafeTA.SafeElement.PROFILE_LIST.getName());
			if (profileIdentifierList != null) {
				// The current identifier is copied before any profile.
				String currentProfile = (String) this.oldSafe.getElement(SafeTA.SafeElement.CURRENT_IDENTIFIER.getName());
				safe.addElement(SafeTA.SafeElement.CURRENT_IDENTIFIER.getName(), currentProfile);

				Iterator iterator = profileIdentifierList.iterator();
				while (iterator.hasNext()) {
					String currentIdentifier = (String) iterator.next();
					String selectedProfile = SafeTA.SafeElement.PROFILE.getName() + currentIdentifier;
					// Every listed identifier must have a profile map in the old vault, because
					// get is called on it without a null check.
					Map<String, String> profileElements = (Map<String, String>) this.oldSafe.getElement(selectedProfile);
					String authentKey = profileElements.get(SafeTA.ProfileElement.AUTHENT_KEY.getName());
					if (authentKey != null) {
						// The Base64 key text is decoded to raw bytes and streamed into a
						// per-profile file. The key is then dropped from the map, so the new vault
						// does not receive it.
						ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64.decode(authentKey.getBytes(), Base64.DEFAULT));
						writeTablesAndroid(currentIdentifier, inputStream);
						profileElements.remove(SafeTA.ProfileElement.AUTHENT_KEY.getName());
					} else {
						// With a measure spec of 0, resolveSize(0, 0) returns 0, so the seed is 1.
						// The profile is still copied, just without a key file.
						event.appendMessage((decodeText("", 1 - View.resolveSize(0, 0)).intern()));
						int next = cursor + 97;
						slot = next % 128;
					}
					safe.addElement(selectedProfile, profileElements);
					int next = slot + 121;
					cursor = next % 128;
				}
				// The profile list is written only after every profile has been copied.
				safe.addElement(SafeTA.SafeElement.PROFILE_LIST.getName(), profileIdentifierList);

				// Old entries are removed only once everything is copied. A SafeException raised
				// earlier therefore leaves the old data in place until the catch below clears the
				// whole old vault.
				removeOldSafeData(profileIdentifierList);
				event.success();
			} else {
				int next = slot + 113;
				cursor = next % 128;
				if (next % 2 != 0) {
					// getPackedPositionType(0L) is 0, so the seed is 1 in this branch and 0 in the
					// other. Both branches fail the event and return.
					event.appendMessage((decodeText("", (ExpandableListView.getPackedPositionType(0L) + 1)).intern()));
					event.fail();
					return;
				} else {
					event.appendMessage((decodeText("", ExpandableListView.getPackedPositionType(0L) * 1).intern()));
					event.fail();
					return;
				}
			}

		} catch (SafeException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			// This path clears the old vault and rethrows. migrate then catches the same
			// exception, logs it, clears the vault again and returns true.
			this.oldSafe.clear();
			oldSafeCleared = true;
			throw e;
		}
	}

	/**
	 * Deletes each profile entry and then four top-level keys, ignoring every removeElement
	 * result. PUBLIC_KEY and APP_NAME are deleted even though migrateSafe never copies them.
	 */
	private void removeOldSafeData(List<String> profileIdentifierList) {
		int next = slot + 53;
		cursor = next % 128;
		for (String currentProfileId : profileIdentifierList) {
			String currentProfileName = SafeTA.SafeElement.PROFILE.getName() + currentProfileId;
			this.oldSafe.removeElement(currentProfileName);
			next = slot + 117;
			cursor = next % 128;
		}
		this.oldSafe.removeElement(SafeTA.SafeElement.CURRENT_IDENTIFIER.getName());
		this.oldSafe.removeElement(SafeTA.SafeElement.PROFILE_LIST.getName());
		this.oldSafe.removeElement(SafeTA.SafeElement.PUBLIC_KEY.getName());
		this.oldSafe.removeElement(SafeTA.SafeElement.APP_NAME.getName());
	}

	/**
	 * In charge of writing or override local table previously migrated from old safe.
	 *
	 * @param profileId - the profile whose we have to override the table.
	 * @param stream    - datas of the table to migrate.
	 */
	private void writeTablesAndroid(String profileId, InputStream stream) {
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.TASAF.getTag(), Monitor.Method.WRITE_TABLES_ANDROID);
		// TextUtils.indexOf finds no '0' in an empty string and returns -1, giving a seed of 1.
		// The file is opened in MODE_PRIVATE, which replaces any existing file with the same name,
		// and try-with-resources closes it even if writing fails.
		try (OutputStream outputStream = this.config.getContext().openFileOutput(profileId + (decodeText("", -TextUtils.indexOf("", '0', 0)).intern()) + CryptoEngineClientConfig.getWhiteBoxTablesFileName(), Context.MODE_PRIVATE)) {
			// Copies in 256-byte chunks until read returns -1. Both branches write the same bytes.
			byte[] buffer = new byte[256];
			while (true) {
				int bytesRead = stream.read(buffer);
				if (bytesRead != -1) {
					int next = cursor + 57;
					slot = next % 128;
					if (next % 2 != 0) {
						outputStream.write(buffer, 0, bytesRead);
					} else {
						outputStream.write(buffer, 0, bytesRead);
					}
				} else {
					break;
				}
			}
			// Closing before event.success means a failed final write is reported as an
			// IOException rather than as a success.
			outputStream.close();
			stream.close();
			event.success();
			int next = slot + 83;
			cursor = next % 128;
			if (next % 2 != 0) {
				return;
			}
		} catch (FileNotFoundException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			// Both I/O failures are logged and then wrapped in the unchecked IORuntimeException.
			throw new IORuntimeException(e);
		} catch (IOException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			throw new IORuntimeException(e);
		}
	}

	/**
	 * Migrates auto the legacy TA v1 safe datas to the new safe datas
	 *
	 * @return true if the old safe had to be cleared
	 */
	public boolean migrate() {
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.MIGRATE, false);
		try {
			// The old vault is opened first. If it cannot be opened, the BlackAndWhiteException
			// catch clears it and returns true without logging the event.
			oldSafe.getSafe();
			oldSafeCleared = false;

			Object information = oldSafe.getElement(SafeTA.SafeElement.CURRENT_IDENTIFIER.getName());
			boolean migrationRequired = false;
			// A non-null current identifier is the only test for whether old data needs migrating.
			if (information != null) {
				int next = slot + 101;
				cursor = next % 128;
				migrationRequired = true;
				next = slot + 15;
				cursor = next % 128;
			}
			if (!migrationRequired) {
				return false;
			}
			migrateSafe();
			int next = cursor + 117;
			slot = next % 128;
			// The method also returns false after a migration attempt, including when migrateSafe
			// stopped early because the profile list was missing.
			return false;

		} catch (SafeException e) {
			event.appendMessage(e.getMessage());
			event.fail();
			this.oldSafe.clear();
			oldSafeCleared = true;
			// true is returned only from the two failure paths, each of which has cleared the old
			// vault.
			return true;
		} catch (BlackAndWhiteException e) {
			this.oldSafe.clear();
			oldSafeCleared = true;
			return true;
		}
	}
}
