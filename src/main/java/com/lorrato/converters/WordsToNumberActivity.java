/*
 * Parses typed English number words into a long and shows it as digits. wordsToNumber keeps a
 * running group for the words below the next scale word and a total of the groups already closed.
 * convertInput turns a parse failure into a toast and an empty output.
 */
package com.lorrato.converters;

import com.numberstowords.converter.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Converts typed English number words (international scale) to the number in digits.
 */
public class WordsToNumberActivity extends SimpleConverterActivity {

    private static final List<String> UNITS = Arrays.asList("zero", "one", "two", "three", "four",
            "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen",
            "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen");
    private static final List<String> TENS = Arrays.asList("twenty", "thirty", "forty", "fifty",
            "sixty", "seventy", "eighty", "ninety");
    private static final List<String> SCALES = Arrays.asList("thousand", "million", "billion",
            "trillion", "quadrillion");

    /**
     * Reads words such as "two hundred thirty-four thousand and five" (any case; "and" ignored;
     * hyphens and spaces separate words) as 234005. Throws IllegalArgumentException naming the
     * first word that is not a number word.
     */
    static long wordsToNumber(String words) {
        long total = 0;
        long group = 0;
        // Splitting on runs of whitespace and hyphens turns "twenty-three" into "twenty" and
        // "three". A leading separator produces an empty first word, which is skipped below.
        for (String word : words.toLowerCase(Locale.ROOT).split("[\\s-]+")) {
            if (word.isEmpty() || word.equals("and")) {
                continue;
            }
            if (UNITS.contains(word)) {
                // The index is the value: "seven" sits at index 7.
                group += UNITS.indexOf(word);
            } else if (TENS.contains(word)) {
                // TENS starts at twenty, so index 0 maps to 20. For example, "forty" is index 2,
                // giving (2 + 2) * 10 = 40.
                group += (TENS.indexOf(word) + 2) * 10;
            } else if (word.equals("hundred")) {
                // Multiplies only the current group: "two hundred thirty" goes 2, then 200, then
                // 230.
                group *= 100;
            } else if (SCALES.contains(word)) {
                // Closes the group below this scale word, e.g. "thirty four thousand".
                total += group * (long) Math.pow(1000, SCALES.indexOf(word) + 1);
                // The next group starts from zero. Words after the last scale word stay in group
                // and are added at return, so "five thousand six" gives 5000 + 6.
                group = 0;
            } else {
                throw new IllegalArgumentException(word);
            }
        }
        // Input made only of "and" or separators gives 0.
        return total + group;
    }

    @Override
    void convertInput() {
        try {
            long number = wordsToNumber(enterNumberEditText.getText().toString());
            outputEditText.setText(String.valueOf(number));
        } catch (IllegalArgumentException e) {
            Constants.showToast(appContext, "Please enter valid number words");
            outputEditText.setText("");
        }
    }

    @Override
    String getTitleText() {
        return "Words to Number";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_to_number;
    }
}
