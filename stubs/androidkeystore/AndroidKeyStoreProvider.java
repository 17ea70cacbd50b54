// Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks (see README).
// It generates, stores and deletes keys for real, in memory for the life of the process: AES
// secret keys from KeyGenerator and RSA key pairs, with a self-signed X.509 certificate, from
// KeyPairGenerator. Ciphers such as AES/CBC/PKCS7Padding come from Bouncy Castle, which
// install() registers too, as Android's own crypto providers serve them on a device.
package androidkeystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class AndroidKeyStoreProvider extends Provider {
  public static final String NAME = "AndroidKeyStore";

  /** Alias to its secret key, or to its private key and certificate. */
  private static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();

  /**
   * Only the spec's alias, key size and certificate dates are read, and purposes, paddings and
   * user-authentication rules are not enforced. Keys also expose their encoded bytes. Android's
   * keystore enforces those rules and returns null from getEncoded.
   */
  public AndroidKeyStoreProvider() {
    super(NAME, "1.0", "In-memory stand-in for the Android keystore");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
    put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
  }

  /** Registers the keystore and Bouncy Castle, once per process. */
  public static synchronized void install() {
    if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
      Security.addProvider(new BouncyCastleProvider());
    }
    if (Security.getProvider(NAME) == null) {
      Security.addProvider(new AndroidKeyStoreProvider());
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      Object[] entry = ENTRIES.get(alias);
      return entry == null ? null : (Key) entry[0];
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      Certificate certificate = engineGetCertificate(alias);
      return certificate == null ? null : new Certificate[] {certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      Object[] entry = ENTRIES.get(alias);
      return entry == null ? null : (Certificate) entry[1];
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      // Returns the current time on every call, where Android's keystore gives the time the entry
      // was created.
      return ENTRIES.containsKey(alias) ? new Date() : null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      ENTRIES.put(alias, new Object[] {key, chain == null || chain.length == 0 ? null : chain[0]});
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
      throw new KeyStoreException("Encoded keys are not imported");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      ENTRIES.put(alias, new Object[] {null, cert});
    }

    @Override
    public void engineDeleteEntry(String alias) {
      ENTRIES.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(ENTRIES.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return ENTRIES.containsKey(alias);
    }

    @Override
    public int engineSize() {
      return ENTRIES.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      Object[] entry = ENTRIES.get(alias);
      return entry != null && entry[0] != null;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      Object[] entry = ENTRIES.get(alias);
      return entry != null && entry[0] == null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      for (Map.Entry<String, Object[]> entry : ENTRIES.entrySet()) {
        if (cert.equals(entry.getValue()[1])) {
          return entry.getKey();
        }
      }
      return null;
    }

    /**
     * Does nothing, where Android's keystore throws UnsupportedOperationException.
     */
    @Override
    public void engineStore(OutputStream stream, char[] password) {
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
    }
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;
    private SecureRandom random = new SecureRandom();

    @Override
    protected void engineInit(SecureRandom random) {
      throw new IllegalStateException("A KeyGenParameterSpec is required");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
      if (!(params instanceof KeyGenParameterSpec)) {
        throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
      }
      spec = (KeyGenParameterSpec) params;
      if (random != null) {
        this.random = random;
      }
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
      throw new IllegalStateException("A KeyGenParameterSpec is required");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      try {
        javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES");
        generator.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256, random);
        SecretKey key = generator.generateKey();
        ENTRIES.put(spec.getKeystoreAlias(), new Object[] {key, null});
        return key;
      } catch (java.security.NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static final class RsaGenerator extends KeyPairGeneratorSpi {
    private String alias;
    private int keySize = 2048;
    private Date notBefore;
    private Date notAfter;

    @Override
    public void initialize(int keysize, SecureRandom random) {
      throw new IllegalStateException("A KeyGenParameterSpec is required");
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
      if (params instanceof KeyGenParameterSpec) {
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        alias = spec.getKeystoreAlias();
        keySize = spec.getKeySize() > 0 ? spec.getKeySize() : 2048;
        notBefore = spec.getCertificateNotBefore();
        notAfter = spec.getCertificateNotAfter();
      } else if (params instanceof KeyPairGeneratorSpec) {
        KeyPairGeneratorSpec spec = (KeyPairGeneratorSpec) params;
        alias = spec.getKeystoreAlias();
        keySize = spec.getKeySize() > 0 ? spec.getKeySize() : 2048;
        notBefore = spec.getStartDate();
        notAfter = spec.getEndDate();
      } else {
        throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
      }
    }

    @Override
    public KeyPair generateKeyPair() {
      try {
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(keySize);
        KeyPair pair = generator.generateKeyPair();
        // The subject is CN=<alias> and the serial is 1 whatever the spec sets, where Android uses
        // the spec's subject and serial.
        X500Principal subject = new X500Principal("CN=" + alias);
        Date start = notBefore != null ? notBefore : new Date(0);
        Date end = notAfter != null ? notAfter : new Date(2461449600000L);
        Certificate certificate = new JcaX509CertificateConverter().getCertificate(
            new JcaX509v3CertificateBuilder(subject, BigInteger.ONE, start, end, subject, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        ENTRIES.put(alias, new Object[] {pair.getPrivate(), certificate});
        return pair;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
