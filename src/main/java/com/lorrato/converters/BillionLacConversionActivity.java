/*
 * Converts an amount between the international and Indian scales by moving the decimal point.
 * convertUnits depends only on the typed text and the spinner position. convertInput, run by the
 * parent's Convert handling, writes the result or shows a toast. The spinner listener in
 * setupToolbar stores the chosen position in selectedPosition and clears the output, so a result
 * from another direction never stays on screen.
 */
package com.lorrato.converters;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.numberstowords.converter.R;

import java.math.BigDecimal;

/**
 * Converts a typed amount between million/billion and lakh/crore, the spinner choosing the
 * direction.
 */
public class BillionLacConversionActivity extends SimpleConverterActivity {

    /**
     * Units per spinner position: 0 Million to Lakh, 1 Lakh to Million, 2 Billion to Crore,
     * 3 Crore to Billion.
     */
    private static final String[] FROM_UNITS = {"Million", "Lakh", "Billion", "Crore"};
    /**
     * Must stay index-aligned with FROM_UNITS and with the order of the billion_lac array in the
     * spinner, since one position indexes all three.
     */
    private static final String[] TO_UNITS = {"Lakh", "Million", "Crore", "Billion"};

    @BindView(R.id.country_spinner)
    Spinner countrySpinner;
    @BindView(R.id.country_ll)
    LinearLayout countryLayout;
    /**
     * 0 is the Million to Lakh direction, the spinner's first item.
     */
    private int selectedPosition = 0;

    /**
     * 1 million = 10 lakh and 1 billion = 100 crore, e.g. ("2.5", 0) gives "2.5 Million = 25 Lakh".
     * Throws NumberFormatException when the amount is not a number.
     */
    static String convertUnits(String amount, int position) {
        BigDecimal value = new BigDecimal(amount.trim());
        // Positions 0 and 1 pair million with lakh, a factor of 10, so the point moves one place.
        // Positions 2 and 3 pair billion with crore, a factor of 100, so it moves two places.
        int shift = position < 2 ? 1 : 2;
        // Even positions convert to the smaller unit, so the count grows. Odd positions shrink it:
        // 3 at position 3 moves left two places to 0.03 Billion.
        BigDecimal result = position % 2 == 0 ? value.movePointRight(shift) : value.movePointLeft(shift);
        // toPlainString after stripTrailingZeros avoids both trailing zeros and exponent forms:
        // 250 strips to 2.5E+2 but prints as "250", and 2.50 prints as "2.5".
        return value.stripTrailingZeros().toPlainString() + " " + FROM_UNITS[position] + " = "
                + result.stripTrailingZeros().toPlainString() + " " + TO_UNITS[position];
    }

    @Override
    void convertInput() {
        try {
            // Input such as "abc" or "1,000" makes the BigDecimal constructor throw
            // NumberFormatException, which is caught below.
            outputEditText.setText(convertUnits(enterNumberEditText.getText().toString(), selectedPosition));
        } catch (NumberFormatException e) {
            Constants.showToast(appContext, "Please enter a valid amount");
            outputEditText.setText("");
        }
    }

    @Override
    String getTitleText() {
        return "Million/Billion to Lakh/Crore";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billion_lac;
    }

    @Override
    protected void setupToolbar(Bundle bundle) {
        super.setupToolbar(bundle);
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, R.id.text1, getResources().getStringArray(R.array.billion_lac));
        countryAdapter.setDropDownViewResource(R.layout.spinner_item);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // Clearing here keeps the shown result tied to the current direction.
                outputEditText.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
