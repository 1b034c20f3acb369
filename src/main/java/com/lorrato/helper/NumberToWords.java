/*
 * convert walks the number three digits at a time from the lowest group. It spells each non-empty
 * group with belowThousand plus its scale word and puts it in front of the words so far.
 * belowThousand and join are also used by the Indian-system speller.
 */
package com.lorrato.helper;

/**
 * Spells a number in lower-case English words on the international scale (thousand, million,
 * billion, trillion, quadrillion), e.g. 1000001 gives "one million one". Handles up to 17 digits.
 */
public class NumberToWords {

    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
            "eighty", "ninety"};
    private static final String[] SCALES = {"", " thousand", " million", " billion", " trillion",
            " quadrillion"};

    public String convert(long number) {
        if (number == 0) {
            return "zero";
        }
        String words = "";
        // Each group of three digits gets its scale word; empty groups are skipped.
        for (int scale = 0; number > 0; scale++, number /= 1000) {
            // For 1000001, group 1 at scale 0 gives "one", the zero group is skipped, and group 1
            // at scale 2 gives "one million", which is joined in front.
            int group = (int) (number % 1000);
            if (group != 0) {
                words = join(belowThousand(group) + SCALES[scale], words);
            }
        }
        return words;
    }

    /**
     * Words for 1..999, e.g. 110 gives "one hundred ten"; 0 gives "".
     */
    static String belowThousand(int n) {
        // The hundreds word comes first. n then keeps only the last two digits for the tens and
        // ones.
        String words = n >= 100 ? UNITS[n / 100] + " hundred" : "";
        n %= 100;
        if (n >= 20) {
            // For 20 to 99 the ones word may be empty: 40 gives "forty" and UNITS[0] "", which
            // join drops.
            return join(join(words, TENS[n / 10]), UNITS[n % 10]);
        }
        return join(words, UNITS[n]);
    }

    /**
     * Joins two parts with one space, leaving out an empty part.
     */
    static String join(String first, String second) {
        if (first.isEmpty()) {
            return second;
        }
        return second.isEmpty() ? first : first + " " + second;
    }
}
