/*
 * Reads saved profiles as one JSON string from the SharedPreferences file named after the package
 * plus "_preferences".
 */
package mobi.ixrito.mobile.react.modules.profiles;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProfileStorage {

  private final SharedPreferences preferences;

  public ProfileStorage(final Context context) {
    preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  /**
   * 
   * return JSON String representing profiles saved in Shared Preferences.
   * 
   */
  public String getProfilesJson() {
    if (preferences == null) {
      return "[]";
    }
    // A missing key yields "[]", so callers still receive an empty JSON array.
    return preferences.getString("com.ixrito.proent.androidapp.profiles", "[]");
  }
}
