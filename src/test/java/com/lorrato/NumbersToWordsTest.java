/*
 * Checks the numbers-to-words screen through its buttons. 1234 converts to title-case words; the
 * copy button puts that exact text on the clipboard, the share button wraps it in a chooser around
 * a send intent, and clear empties both input and output. With the spinner at position 1 the
 * Indian grouping is used: a 14-digit input is refused with a toast that also clears the input,
 * and a 13-digit input converts. Pressing convert with empty input shows a toast and converts
 * nothing.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.lorrato.converters.MainActivity;
import com.lorrato.converters.NumbersToWordsActivity;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 4: Numbers → words converts typed digits (international or Indian), copies, shares, clears. */
public class NumbersToWordsTest extends AppTestBase {

    @Test
    public void homeButtonOpensScreenThatConvertsCopiesSharesAndClears() throws Exception {
        MainActivity main = openHome();
        click(main, R.id.number_btn);
        NumbersToWordsActivity screen = next(main, NumbersToWordsActivity.class);
        type(screen, R.id.numer_et, "1234");
        click(screen, R.id.convert_btn);
        String words = "One Thousand Two Hundred Thirty Four "; // toTitleCase keeps a trailing space
        assertEquals(words, text(screen, R.id.output_edit_text));

        click(screen, R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is compared with the output including its trailing space.
        assertEquals(words, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(screen, R.id.share_btn);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the same string, trailing space included.
        assertEquals(words, send.getStringExtra(Intent.EXTRA_TEXT));

        click(screen, R.id.clear_btn);
        assertEquals("", text(screen, R.id.numer_et));
        assertEquals("", text(screen, R.id.output_edit_text));
    }

    @Test
    public void indianGroupingGivesCroreAndLakhAndRefusesOver13Digits() {
        // As after home's first tap, the first press is due an interstitial, whose close repeats
        // the conversion of the input that the refusal cleared.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putInt("valueCounter", 2);
        NumbersToWordsActivity screen = start(NumbersToWordsActivity.class);
        ((Spinner) screen.findViewById(R.id.country_spinner)).setSelection(1);
        // Lets the spinner's selection take effect before anything is typed.
        idle();
        // 14 digits, one more than the 13 the Indian grouping accepts.
        type(screen, R.id.numer_et, "12345678901234");
        click(screen, R.id.convert_btn);
        assertEquals("Please enter short numbers", toast());
        assertEquals("", text(screen, R.id.numer_et));
        assertEquals("", text(screen, R.id.output_edit_text));

        // 1234567890123 is 123456 crore plus 7890123. The crore count reads one lakh twenty three
        // thousand four hundred fifty six, and the rest reads seventy eight lakh ninety thousand
        // one hundred twenty three.
        type(screen, R.id.numer_et, "1234567890123");
        click(screen, R.id.convert_btn);
        assertEquals("One Lakh Twenty Three Thousand Four Hundred Fifty Six Crore Seventy Eight Lakh"
                + " Ninety Thousand One Hundred Twenty Three ", text(screen, R.id.output_edit_text));
    }

    @Test
    public void emptyInputIsToldAndNothingConverted() {
        NumbersToWordsActivity screen = start(NumbersToWordsActivity.class);
        // Nothing is typed first; the input field starts empty.
        click(screen, R.id.convert_btn);
        assertEquals("No Data entered", toast());
        assertEquals("", text(screen, R.id.output_edit_text));
    }
}
