/*
 * Tests the static wordsToNumber and convertUnits rules directly, without opening a screen.
 * wordsToNumber sums scale groups up to quadrillion, ignores case, extra spaces and "and", and
 * throws IllegalArgumentException naming the unknown word. convertUnits takes a number text and a
 * direction from 0 to 3.
 */
package com.lorrato.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9: the rules behind Words → number and Million/Billion ↔ Lakh/Crore. */
@RunWith(RobolectricTestRunner.class)
public class ConverterRulesTest {

    @Test
    public void wordsToNumberReadsScalesHundredsAndFillerWords() {
        // Each scale group adds once: 1 quadrillion + 2 trillion + 3 billion + 4 million + 5
        // thousand + 6.
        assertEquals(1_002_003_004_005_006L, WordsToNumberActivity.wordsToNumber(
                "one quadrillion two trillion three billion four million five thousand six"));
        assertEquals(999_999_999L, WordsToNumberActivity.wordsToNumber("nine hundred ninety-nine million "
                + "nine hundred ninety-nine thousand nine hundred ninety-nine"));
        // "one hundred" is 100, then scaled by thousand to 100,000, not 100 + 1000.
        assertEquals(100_000L, WordsToNumberActivity.wordsToNumber("one hundred thousand"));
        assertEquals(121L, WordsToNumberActivity.wordsToNumber("  One Hundred AND Twenty-One "));
    }

    @Test
    public void wordsToNumberNamesTheUnknownWord() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> WordsToNumberActivity.wordsToNumber("forty fivee"));
        // The message is exactly the bad word, with none of the valid words around it.
        assertEquals("fivee", e.getMessage());
    }

    @Test
    public void convertUnitsInEachDirection() {
        // Direction 0 is Million to Lakh at 10 Lakh per Million. The input is trimmed, and 1.50
        // prints as 1.5.
        assertEquals("1.5 Million = 15 Lakh", BillionLacConversionActivity.convertUnits(" 1.50 ", 0));
        assertEquals("10 Million = 100 Lakh", BillionLacConversionActivity.convertUnits("10", 0));
        // Direction 1 is Lakh to Million, 2 is Billion to Crore at 100 Crore per Billion, and 3 is
        // Crore to Billion.
        assertEquals("25 Lakh = 2.5 Million", BillionLacConversionActivity.convertUnits("25", 1));
        assertEquals("3 Billion = 300 Crore", BillionLacConversionActivity.convertUnits("3", 2));
        assertEquals("250 Crore = 2.5 Billion", BillionLacConversionActivity.convertUnits("250", 3));
        // A comma is not read as a decimal point, so parsing fails.
        assertThrows(NumberFormatException.class, () -> BillionLacConversionActivity.convertUnits("1,5", 0));
    }
}
