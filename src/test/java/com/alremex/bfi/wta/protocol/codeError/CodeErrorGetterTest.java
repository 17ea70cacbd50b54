package com.alremex.bfi.wta.protocol.codeError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateExpiredException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** CodeErrorGetter maps network exceptions to CodeErrorNetwork. */
@RunWith(CodeErrorGetterTest.Runner.class)
public class CodeErrorGetterTest {
  /**
   * Robolectric 4.18.1 fails to instrument android.app.AuthenticationRequiredException (ASM frame
   * computation: NegativeArraySizeException), which CodeErrorGetter tests with instanceof; the class
   * is taken as it is from the class path instead.
   */
  public static class Runner extends RobolectricTestRunner {
    public Runner(Class<?> testClass) throws InitializationError {
      super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
      // Keeps every other setting of the default class-loader config and leaves out only that one
      // class.
      return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
          .doNotAcquireClass("android.app.AuthenticationRequiredException").build();
    }
  }

  /**
   * A new getter for each test instance, so no state is shared between tests.
   */
  private final CodeErrorGetter getter = new CodeErrorGetter();

  @Test
  public void mapsNetworkExceptions() {
    // Each listed exception type maps to its own code.
    assertEquals(CodeErrorNetwork.SOCKET_TIMEOUT, getter.getLabelErrorNetwork(new SocketTimeoutException()));
    assertEquals(CodeErrorNetwork.NO_NETWORK, getter.getLabelErrorNetwork(new UnknownHostException()));
    assertEquals(CodeErrorNetwork.TIMEOUT, getter.getLabelErrorNetwork(new TimeoutException()));
    assertEquals(CodeErrorNetwork.CONNECT_FAILED, getter.getLabelErrorNetwork(new ConnectException()));
    assertEquals(CodeErrorNetwork.CERT_EXPIRED, getter.getLabelErrorNetwork(new CertificateExpiredException()));
    assertEquals(CodeErrorNetwork.FILE_NOT_FOUND, getter.getLabelErrorNetwork(new FileNotFoundException()));
    assertEquals(CodeErrorNetwork.NO_SERVER, getter.getLabelErrorNetwork(new EOFException()));
    // the SSL subclasses come before SSLException itself
    assertEquals(CodeErrorNetwork.SSL_PROTOCOL_FAILED, getter.getLabelErrorNetwork(new SSLProtocolException("p")));
    assertEquals(CodeErrorNetwork.CERTIFICATE_PINNING, getter.getLabelErrorNetwork(new SSLPeerUnverifiedException("u")));
    assertEquals(CodeErrorNetwork.SSL_FAILED, getter.getLabelErrorNetwork(new SSLException("s")));
    // SecurityException counts as a network error code of its own, not as a generic failure.
    assertEquals(CodeErrorNetwork.SECURITY_VIOLATION, getter.getLabelErrorNetwork(new SecurityException()));
    // A null exception and any unmapped type both fall back to ERROR_NETWORK.
    assertEquals(CodeErrorNetwork.ERROR_NETWORK, getter.getLabelErrorNetwork(null));
    assertEquals(CodeErrorNetwork.ERROR_NETWORK, getter.getLabelErrorNetwork(new IllegalStateException()));
  }

  @Test
  public void httpStatusesAndCodesReachTheHiddenTables() {
    // an IOException's message is matched to an HTTP status; one that hashes to no status is a network error
    assertEquals(CodeErrorNetwork.ERROR_NETWORK, getter.getLabelErrorNetwork(new IOException("reset")));
    // An IOException with no message also gives ERROR_NETWORK, so a null message is accepted.
    assertEquals(CodeErrorNetwork.ERROR_NETWORK, getter.getLabelErrorNetwork(new IOException()));
    // a status message is compared with a decoded string whose table is empty: it stops there
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> getter.getLabelErrorNetwork(new IOException("451")));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> getter.getLabelErrorNetwork(new IOException("400")));

    // The value string of a code maps back to that code, and an unknown string gives null.
    assertEquals(ReturnCodeSDK.ERROR_TECHNICAL, getter.getErrorCodeHigh(ReturnCodeSDK.ERROR_TECHNICAL.getValue()));
    assertEquals(null, getter.getErrorCodeHigh("unknown"));
    // A three-character code comes back unchanged.
    assertEquals("500", getter.uniformCode("500"));
    // a one-character code gets a decoded prefix, whose table is empty
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> getter.uniformCode("5"));
  }
}
