/*
 * Holds one religion record: an id and the religion's name in English, Hindi and Gujarati, all as
 * strings. Each value stays null until its setter is called, because no constructor sets them.
 */
package com.fennodex.ralrimex.model;

public class ReligionModel {

    public String getEnglishReligion() {
        return englishReligion;
    }

    public String getGujaratiReligion() {
        return gujaratiReligion;
    }

    public String getHindiReligion() {
        return hindiReligion;
    }

    public String getId() {
        return id;
    }

    public void setEnglishReligion(String englishReligion) {
        this.englishReligion = englishReligion;
    }

    public void setGujaratiReligion(String gujaratiReligion) {
        this.gujaratiReligion = gujaratiReligion;
    }

    public void setHindiReligion(String hindiReligion) {
        this.hindiReligion = hindiReligion;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Package-private fields, so other classes in this package can read and write them without the
     * accessors.
     */
    String id;
    String englishReligion;
    String hindiReligion;
    String gujaratiReligion;

}
