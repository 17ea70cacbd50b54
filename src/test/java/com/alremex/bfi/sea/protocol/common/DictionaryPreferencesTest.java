package com.alremex.bfi.sea.protocol.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DictionaryPreferences deciphers its labels with its own keys when the class loads. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryPreferencesTest {
  @Test
  public void labelsComeOutOfItsOwnDecoder() {
    // the lengths its comments give: the whole input, or the first five of six characters
    assertEquals(4, DictionaryPreferences.DIAGTOOL_LABEL_LL_TA.length());
    assertEquals(4, DictionaryPreferences.DIAGTOOL_LABEL_LL_TA_INTERNAL_TRC.length());
    assertEquals(5, DictionaryPreferences.DIAGTOOL_LABEL_LL_TA_INTERNAL.length());
    assertEquals(5, DictionaryPreferences.DIAGTOOL_LABEL_LL_TA_INTERNAL_CRYPTO.length());
    // deciphered into printable text, unlike the encoded input
    for (String label : new String[] {DictionaryPreferences.DIAGTOOL_LABEL_LL_TA, DictionaryPreferences.DIAGTOOL_LABEL_LL_TA_INTERNAL,
        DictionaryPreferences.DIAGTOOL_LABEL_LL_TA_INTERNAL_CRYPTO, DictionaryPreferences.DIAGTOOL_LABEL_LL_TA_INTERNAL_TRC}) {
      assertEquals(label, label.replaceAll("[^\\x20-\\x7e]", ""));
    }
  }
}
