// Stand-in for the key handle base class of bw-api-client-android (see README). The keys
// themselves live in the library's registry (bwnative.Library); CryptoKeyHandle only carries the
// handle, and calls nothing here.
package keyhandle;

public class KeyHandleBase {
}
