/*
 * Pins down the rules of the util classes: IDCard.getPhone masking, MoneyValueFilter as an input
 * filter, Util.md5, Util.big formatting, Util.getHeadChar initials, and StringUtil's mobile and
 * name checks. Most tests compare return values for fixed inputs. The money filter is driven
 * through a helper that applies the filter's result the way an EditText applies an InputFilter's.
 */
package com.renretia.ybt.util;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the utility classes carry: phone masking, money input, md5, phone and name checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    /** Types text into the filter at the end of current, as an EditText would, and returns the result. */
    private static String type(String current, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(current);
        // Start and end both equal dest.length(), so the text is inserted at the end and nothing
        // is replaced.
        CharSequence out = new MoneyValueFilter().filter(typed, 0, typed.length(), dest, dest.length(), dest.length());
        // Under the InputFilter contract, null keeps the typed text and any other result replaces
        // it, so the typed text or its replacement is appended.
        return current + (out == null ? typed : out.toString());
    }

    @Test
    public void getPhoneMasksTheMiddleFourDigits() {
        assertEquals("138****5678", IDCard.getPhone("13812345678"));
        // Seven characters is the shortest input masked: the first three stay and four stars
        // follow; six or fewer, empty or null give null.
        assertEquals("123****", IDCard.getPhone("1234567"));
        assertNull(IDCard.getPhone("123456"));
        assertNull(IDCard.getPhone(""));
        assertNull(IDCard.getPhone(null));
    }

    @Test
    public void moneyFilterKeepsDigitsAndAtMostTwoDecimals() {
        assertEquals("12.34", type("12.3", "4"));
        assertEquals("12.34", type("12.34", "5"));
        // A second point is refused, so the text stays 12.3.
        assertEquals("12.3", type("12.3", "."));
        assertEquals("12", type("12", "a"));
        // A point cannot start empty text, but it may follow a digit, as 0. shows.
        assertEquals("", type("", "."));
        assertEquals("0.", type("0", "."));
        // Text set at once is cut to two decimals, e.g. a computed 100 - 33.33.
        assertEquals("66.66", type("", "66.66999999999999"));
    }

    @Test
    public void moneyFilterChecksInsertionsInsideTheText() {
        SpannableStringBuilder dest = new SpannableStringBuilder("12.34");
        MoneyValueFilter filter = new MoneyValueFilter();
        // A digit before the point is fine; a third decimal is not.
        assertNull(filter.filter("5", 0, 1, dest, 0, 0));
        // Inserting 9 at offset 3, just after the point of 12.34, would give three decimals, so
        // the filter returns "" to drop it; at offset 0 it returns null, keeping 512.34.
        assertEquals("", filter.filter("9", 0, 1, dest, 3, 3).toString());
        // Deleting is always allowed.
        assertNull(filter.filter("", 0, 0, dest, 0, 1));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // Results are 32 lower-case hex digits, and even the empty string is hashed rather than
        // giving null or empty.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Util.md5("abc"));
    }

    @Test
    public void bigShowsAmountsPlainWithAtMostTwoDecimals() {
        assertEquals("1200", Util.big(1200.0));
        assertEquals("37.5", Util.big(37.5));
        // 0.1 * 3 is slightly above 0.3 as a double; rounding to two decimals and dropping
        // trailing zeros gives 0.3.
        assertEquals("0.3", Util.big(0.1 * 3));
        // Large amounts must come out plain, with no exponent notation.
        assertEquals("12345678", Util.big(1.2345678E7));
        assertEquals("0", Util.big(0.0));
    }

    @Test
    public void headCharIsTheUpperCaseInitialOrPinyinInitial() {
        assertEquals('A', Util.getHeadChar("amy"));
        // Chinese names give the upper-case initial of the first character's pinyin: 张 to Z, 李 to
        // L, 王 to W.
        assertEquals('Z', Util.getHeadChar("张三"));
        assertEquals('L', Util.getHeadChar("李四"));
        assertEquals('W', Util.getHeadChar("王五"));
        // A leading digit and the empty string both fall back to '#'.
        assertEquals('#', Util.getHeadChar("1号"));
        assertEquals('#', Util.getHeadChar(""));
    }

    @Test
    public void isMobileAcceptsElevenDigitMobileNumbers() {
        assertTrue(StringUtil.isMobile("13812345678"));
        assertTrue(StringUtil.isMobile("19912345678"));
        // A second digit of 2 is rejected while 3 and 9 pass; the length must be exactly 11, and
        // every character must be a digit.
        assertFalse(StringUtil.isMobile("12812345678"));
        assertFalse(StringUtil.isMobile("1381234567"));
        assertFalse(StringUtil.isMobile("138123456789"));
        assertFalse(StringUtil.isMobile("1381234567a"));
        assertFalse(StringUtil.isMobile(""));
    }

    @Test
    public void isNameAcceptsOnlyChineseLettersAndDigits() {
        assertTrue(StringUtil.isName("装修约定A1"));
        assertTrue(StringUtil.isName("abc"));
        // A space or punctuation mark fails the check, and empty text fails too, so at least one
        // character is required.
        assertFalse(StringUtil.isName("装修 约定"));
        assertFalse(StringUtil.isName("约定!"));
        assertFalse(StringUtil.isName(""));
    }
}
