package com.lorrato.converters;

/**
 * The same screen as NumbersToWordsActivity under another name; its ViewBinding binds its fields.
 */
public class ConversionActivity extends NumbersToWordsActivity {
}
