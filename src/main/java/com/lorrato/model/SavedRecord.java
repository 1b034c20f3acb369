/*
 * Plain mutable record of saved text with a String id, a language code and a locale kept as a
 * String rather than a Locale.
 */
package com.lorrato.model;

public class SavedRecord {
    String id;
    String languageCode;
    String locale;
    String text;

    public SavedRecord() {
    }

    public String getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLocale() {
        return locale;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Parameters run text, locale, languageCode, id, the reverse of the field order, and all are
     * Strings, so swapped arguments compile without error.
     */
    public SavedRecord(String text, String locale, String languageCode, String id) {
        this.text = text;
        this.locale = locale;
        this.languageCode = languageCode;
        this.id = id;
    }

    /**
     * Sets only the text; id, languageCode and locale stay null.
     */
    public SavedRecord(String text) {
        this.text = text;
    }
}
