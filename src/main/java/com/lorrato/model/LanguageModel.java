/*
 * Holds one language entry: numeric id, language and country codes, display name, flag string, an
 * optional Locale, and recent and selected flags. The Locale is not built by the constructor that
 * takes codes; it stays null until initializeLocale or setLocale runs. The copying paths carry
 * over whatever Locale the source holds, but differ on flags: the copy constructor clears
 * selection, while copy() leaves selection alone and takes isRecent from its argument.
 */
package com.lorrato.model;

import java.util.Locale;

public class LanguageModel {
    private int id;
    private String language_code;
    private String country_code;
    public String language;
    private Locale locale;
    private String flag;
    private boolean isRecent = false;
    public boolean isSelected = false;

    public LanguageModel() {
    }

    /**
     * Overwrites every field except isSelected, so this instance keeps its own selection state;
     * isRecent comes from the argument, not from the source.
     */
    public void copy(LanguageModel object, boolean isRecent) {
        this.id = object.getId();
        this.language_code = object.getLanguageCode();
        this.country_code = object.getCountryCode();
        this.flag = object.getFlag();
        this.language = object.getLanguage();
        this.locale = object.getLocale();
        this.isRecent = isRecent;
    }

    public String getCountryCode() {
        return country_code;
    }

    public String getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return language_code;
    }

    public Locale getLocale() {
        return locale;
    }

    public void initializeLocale() {
        // Builds the Locale from the two stored codes, e.g. "en" and "US" give en_US; a null code
        // makes the Locale constructor throw NullPointerException, and later code changes do not
        // refresh it.
        this.locale = new Locale(language_code, country_code);
    }

    public boolean isRecent() {
        return isRecent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCountryCode(String country_code) {
        this.country_code = country_code;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String language_code) {
        this.language_code = language_code;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setRecent(boolean isRecent) {
        this.isRecent = isRecent;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Copies the source's fields but starts unselected and, through the field initializer, not
     * recent.
     */
    public LanguageModel(LanguageModel languageModel) {
        this.isSelected = false;
        this.id = languageModel.getId();
        this.language_code = languageModel.getLanguageCode();
        this.country_code = languageModel.getCountryCode();
        this.flag = languageModel.getFlag();
        this.language = languageModel.getLanguage();
        this.locale = languageModel.getLocale();
    }

    /**
     * Leaves flag and locale null; call initializeLocale afterwards to derive the Locale from the
     * codes.
     */
    public LanguageModel(int id, String language_code, String country_code, String language, boolean isSelected) {
        this.id = id;
        this.language_code = language_code;
        this.country_code = country_code;
        this.language = language;
        this.isSelected = isSelected;
    }
}
