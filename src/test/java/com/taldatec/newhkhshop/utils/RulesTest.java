/*
 * Checks the string helpers that the address, invoice, phone and review screens use, against fixed
 * inputs. Each test covers one rule (phone numbers, email shape, emptiness, Base64 round trips and
 * MD5 digests), and the tests share no state.
 */
package com.taldatec.newhkhshop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks and encodings the address, invoice, phone and review screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(StringUtils.isPhoneNO("13800000001"));
        // Each failing case changes one thing from the valid number: the first digit, one digit
        // short, one digit too many, or a letter at the end.
        assertFalse(StringUtils.isPhoneNO("23800000001"));
        assertFalse(StringUtils.isPhoneNO("1380000000"));
        assertFalse(StringUtils.isPhoneNO("138000000012"));
        assertFalse(StringUtils.isPhoneNO("1380000000a"));
    }

    @Test
    public void emailNeedsANameAHostAndADomain() {
        assertTrue(StringUtils.isEmail("shop.user@example.com"));
        assertFalse(StringUtils.isEmail("shop.user@example"));
        assertFalse(StringUtils.isEmail("@example.com"));
        assertFalse(StringUtils.isEmail("shop user@example.com"));
    }

    @Test
    public void emptyMeansNullOrBlank() {
        assertTrue(StringUtils.empty((String) null));
        assertTrue(StringUtils.empty("  "));
        assertFalse(StringUtils.empty(" a "));
        assertTrue(ToolsUtils.isNotNull("0"));
    }

    @Test
    public void base64TextRoundTrips() {
        // Newlines are stripped first, so the decoder gets one unbroken Base64 line; a null input
        // decodes to an empty string.
        String encoded = StringUtils.strToBase64("很好，下次还买").replace("\n", "");
        assertEquals("很好，下次还买", StringUtils.base64ToStr(encoded));
        assertEquals("", StringUtils.base64ToStr(null));
    }

    @Test
    public void md5IsTheHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", ToolsUtils.md5("123456"));
        // Both helpers give the same digest, one in lower-case hex and the other in upper-case.
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", ToolsUtils.getMD5Str("123456"));
    }
}
