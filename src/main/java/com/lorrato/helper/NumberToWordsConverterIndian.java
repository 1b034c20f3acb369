/*
 * spell splits the number into crore, lakh, thousand and the last three digits. Each part is
 * spelled with the NumberToWords helpers, and spell recurses on the crore count.
 */
package com.lorrato.helper;

/**
 * Spells a number in lower-case English words in the Indian system (thousand, lakh, crore), e.g.
 * 12345678 gives "one crore twenty three lakh forty five thousand six hundred seventy eight". The
 * crore count may itself exceed 99 and is spelled the same way, so up to 13 digits are handled.
 */
public class NumberToWordsConverterIndian {

    public static String convert(long number) {
        return number == 0 ? "zero" : spell(number);
    }

    private static String spell(long n) {
        String words = n >= 10000000 ? spell(n / 10000000) + " crore" : "";
        // n / 100000 % 100 keeps the two lakh digits: 12345678 / 100000 is 123, and % 100 gives
        // 23. Zero parts yield "", which join drops.
        words = NumberToWords.join(words, part((int) (n / 100000 % 100), " lakh"));
        words = NumberToWords.join(words, part((int) (n / 1000 % 100), " thousand"));
        return NumberToWords.join(words, NumberToWords.belowThousand((int) (n % 1000)));
    }

    // Words for 1..99 followed by the unit name; 0 gives "".
    private static String part(int n, String unit) {
        return n == 0 ? "" : NumberToWords.belowThousand(n) + unit;
    }
}
