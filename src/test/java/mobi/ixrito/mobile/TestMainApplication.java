package mobi.ixrito.mobile;

import androidkeystore.AndroidKeyStoreProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Robolectric picks this class for the manifest's MainApplication. Robolectric leaves the
 * application's nativeLibraryDir unset, which SoLoader.init needs; an empty folder stands for it.
 * The device's AndroidKeyStore provider is installed here, as the device has it before the app starts.
 */
public class TestMainApplication extends MainApplication {
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so the app's own start-up already finds the keystore.
    AndroidKeyStoreProvider.install();
    try {
      File dir = Files.createTempDirectory("native-libs").toFile();
      // The folder is removed at exit only if it is still empty.
      dir.deleteOnExit();
      getApplicationInfo().nativeLibraryDir = dir.getPath();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
