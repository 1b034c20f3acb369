/*
 * Checks the Words → number screen opened from home. Typed number words become digits in the
 * output, an unknown word gives a toast and leaves the output empty, and blank input gives a toast
 * saying nothing was entered.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;

import com.lorrato.converters.MainActivity;
import com.lorrato.converters.WordsToNumberActivity;
import com.numberstowords.converter.R;

import org.junit.Test;

/** Job 8: Words → number converts typed number words to digits. */
public class WordsToNumberTest extends AppTestBase {

    @Test
    public void homeWordsButtonOpensScreenThatConvertsWords() throws Exception {
        MainActivity home = openHome();
        click(home, R.id.words_btn);
        WordsToNumberActivity screen = next(home, WordsToNumberActivity.class);
        // 234 times 1000 plus 5 gives 234005, with "and" skipped.
        type(screen, R.id.numer_et, "two hundred thirty-four thousand and five");
        click(screen, R.id.convert_btn);
        assertEquals("234005", text(screen, R.id.output_edit_text));
    }

    @Test
    public void wrongWordOrEmptyInputIsToldAndLeavesNoNumber() {
        WordsToNumberActivity screen = start(WordsToNumberActivity.class);
        type(screen, R.id.numer_et, "twelve");
        click(screen, R.id.convert_btn);
        type(screen, R.id.numer_et, "twelve apples");
        // The valid "twelve" filled the output first, so an empty output after this shows that the
        // bad input cleared it.
        click(screen, R.id.convert_btn);
        assertEquals("Please enter valid number words", toast());
        assertEquals("", text(screen, R.id.output_edit_text));

        // Input of only spaces counts as no data.
        type(screen, R.id.numer_et, "  ");
        click(screen, R.id.convert_btn);
        assertEquals("No Data entered", toast());
    }
}
