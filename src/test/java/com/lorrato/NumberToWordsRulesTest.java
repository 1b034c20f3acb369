/*
 * Pins the output of the two plain converters and needs no Android. NumberToWords is called
 * through a new instance and names international scales up to quadrillion.
 * NumberToWordsConverterIndian is called statically and groups into crore, lakh and thousand.
 * Words are lower case and separated by single spaces, with no "and" and no words for zero groups.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;

import com.lorrato.helper.NumberToWords;
import com.lorrato.helper.NumberToWordsConverterIndian;

import org.junit.Test;

/** Job 4: the conversion rules of NumberToWords (international) and NumberToWordsConverterIndian. */
public class NumberToWordsRulesTest {

    private static String words(long n) {
        return new NumberToWords().convert(n);
    }

    private static String indian(long n) {
        return NumberToWordsConverterIndian.convert(n);
    }

    @Test
    public void zeroUnitsTeensAndTens() {
        assertEquals("zero", words(0));
        assertEquals("seven", words(7));
        assertEquals("thirteen", words(13));
        assertEquals("twenty", words(20));
        assertEquals("twenty one", words(21));
        assertEquals("ninety nine", words(99));
    }

    @Test
    public void hundredsAndZerosInside() {
        assertEquals("one hundred", words(100));
        assertEquals("one hundred ten", words(110));
        assertEquals("nine hundred ninety nine", words(999));
        assertEquals("one thousand one", words(1001));
        // For 12,000,045 the thousands group is zero, so nothing comes between "twelve million"
        // and "forty five".
        assertEquals("twelve million forty five", words(12000045));
        // 1,000,001,000 has empty million and unit groups, so only billion and thousand are named.
        assertEquals("one billion one thousand", words(1000001000L));
    }

    @Test
    public void internationalScaleBoundariesUpTo17Digits() {
        assertEquals("one thousand", words(1000));
        assertEquals("one million", words(1000000));
        assertEquals("one billion", words(1000000000L));
        assertEquals("one trillion", words(1000000000000L));
        assertEquals("one quadrillion", words(1000000000000000L));
        // 17 nines: the top group, 99, takes quadrillion, and each of the five groups below it is
        // 999.
        assertEquals("ninety nine quadrillion nine hundred ninety nine trillion nine hundred ninety nine"
                + " billion nine hundred ninety nine million nine hundred ninety nine thousand nine"
                + " hundred ninety nine", words(99999999999999999L));
    }

    @Test
    public void indianSplitsIntoCroreLakhThousand() {
        assertEquals("zero", indian(0));
        // 99999 is the largest value below one lakh, so it stays in thousands.
        assertEquals("ninety nine thousand nine hundred ninety nine", indian(99999));
        assertEquals("one lakh", indian(100000));
        // One lakh is 100,000; the remaining 1 follows with no empty groups named.
        assertEquals("one lakh one", indian(100001));
        assertEquals("one crore", indian(10000000));
        assertEquals("one crore one hundred", indian(10000100));
        // 12345678 splits from the right into 678, then two-digit groups of 45 thousand, 23 lakh
        // and 1 crore.
        assertEquals("one crore twenty three lakh forty five thousand six hundred seventy eight",
                indian(12345678));
    }

    @Test
    public void indianCroresOver99AreSpelledInLakhAndThousand() {
        // 1,000,000,000 divided by 10,000,000 gives a crore count of 100, which is spelled out
        // before "crore".
        assertEquals("one hundred crore", indian(1000000000L));
        // 10,000,000,005 is 1000 crore with a remainder of 5, and the lakh and thousand groups of
        // that remainder are empty.
        assertEquals("one thousand crore five", indian(10000000005L));
        // Thirteen nines divide into 999999 crore plus 9999999. The crore count is itself split as
        // 9 lakh, 99 thousand and 999, and the rest as 99 lakh, 99 thousand and 999.
        assertEquals("nine lakh ninety nine thousand nine hundred ninety nine crore ninety nine lakh"
                + " ninety nine thousand nine hundred ninety nine", indian(9999999999999L));
    }
}
