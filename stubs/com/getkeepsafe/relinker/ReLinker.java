// Stand-in for ReLinker (com.getkeepsafe.relinker:relinker), the native library loader (see
// README). The only library the app loads through it is bw-api-client-android, whose replacement
// is Java code in stubs/: no real loader can load it, so loading it here marks it loaded, and any
// other name fails as a missing library does.
package com.getkeepsafe.relinker;

import android.content.Context;

import bwnative.Library;

public class ReLinker {

  public static void loadLibrary(Context context, String library) {
    if (!Library.NAME.equals(library)) {
      throw new UnsatisfiedLinkError("Library not found: " + library);
    }
    Library.loaded = true;
  }
}
