package com.talnora.fpl.ita.secu.bw.client.crypto.util;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidCryptoArgumentException;
import com.talnora.fpl.ita.secu.bw.client.crypto.key.KeyOperation;

/**
 * Checks on argument in crypto service
 */
public class ArgumentChecks {

  private static final TagLogger LOGGER = TagLogger.forClass(ArgumentChecks.class);
  /**
   * @param op
   * @param name  Name of the argument
   * @param value Value of the argument
   * @throws InvalidCryptoArgumentException if the argument is null
   */
  public static void checkNotNull(KeyOperation op, String name, Object value)throws InvalidCryptoArgumentException{

    // Only null is rejected; empty arrays and strings pass.
    if( null == value)
      throw new InvalidCryptoArgumentException(LOGGER, op, name, "the argument is null");
  }

}
