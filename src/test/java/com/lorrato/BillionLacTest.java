/*
 * Checks the Million/Billion to Lakh/Crore screen. Opened from home, it converts 2.5 Million into
 * 25 Lakh; moving the spinner to position 3 clears the old output, and 250 Crore then converts to
 * 2.5 Billion. An empty input shows a toast and leaves the output empty.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.lorrato.converters.BillionLacConversionActivity;
import com.lorrato.converters.MainActivity;
import com.numberstowords.converter.R;

import org.junit.Test;

/** Job 9: Million/Billion ↔ Lakh/Crore converts a typed amount in the direction the spinner picks. */
public class BillionLacTest extends AppTestBase {

    @Test
    public void homeButtonOpensScreenThatConvertsInTheChosenDirection() throws Exception {
        MainActivity home = openHome();
        click(home, R.id.mL_btn);
        BillionLacConversionActivity screen = next(home, BillionLacConversionActivity.class);
        type(screen, R.id.numer_et, "2.5");
        click(screen, R.id.convert_btn);
        // One million is ten lakh, so 2.5 Million gives 25 Lakh.
        assertEquals("2.5 Million = 25 Lakh", text(screen, R.id.output_edit_text));

        ((Spinner) screen.findViewById(R.id.country_spinner)).setSelection(3);
        // Lets the spinner's selection take effect; the output it held is expected to be empty
        // afterwards.
        idle();
        assertEquals("", text(screen, R.id.output_edit_text));
        type(screen, R.id.numer_et, "250");
        click(screen, R.id.convert_btn);
        // One crore is ten million, so 250 Crore is 2,500 million, which is 2.5 Billion.
        assertEquals("250 Crore = 2.5 Billion", text(screen, R.id.output_edit_text));
    }

    @Test
    public void emptyInputIsTold() {
        BillionLacConversionActivity screen = start(BillionLacConversionActivity.class);
        type(screen, R.id.numer_et, "");
        click(screen, R.id.convert_btn);
        assertEquals("No Data entered", toast());
        assertEquals("", text(screen, R.id.output_edit_text));
    }
}
