/*
 * Holds one zodiac sign: its name, an int image value, its dates text, and its name and letter in
 * Gujarati and Hindi. The constructor sets all seven fields at once, and each field also has its
 * own getter and setter.
 */
package com.fennodex.ralrimex.model;

public class ZodiacModel {

    private String zodiacName;
    /**
     * The only non-String field, kept as an int exactly as passed in.
     */
    private int zodiacImage;
    /**
     * The dates are stored as one text value, with no parsing or range check.
     */
    private String zodiacDates;
    private String zodiacLetterGujarati;
    private String zodiacLetterHindi;
    private String zodiacNameGujarati;
    private String zodiacNameHindi;

    /**
     * Parameters come in the order name, image, dates, Gujarati name, Hindi name, Gujarati letter,
     * Hindi letter, so names come before letters even though the fields list letters first. Six of
     * the arguments are Strings, so a swapped pair still compiles; positional callers must follow
     * this parameter order exactly.
     */
    public ZodiacModel(String zodiacName, int zodiacImage, String zodiacDates, String zodiacNameGujarati, String zodiacNameHindi, String zodiacLetterGujarati, String zodiacLetterHindi) {
        this.zodiacName = zodiacName;
        this.zodiacImage = zodiacImage;
        this.zodiacDates = zodiacDates;
        this.zodiacNameGujarati = zodiacNameGujarati;
        this.zodiacNameHindi = zodiacNameHindi;
        this.zodiacLetterGujarati = zodiacLetterGujarati;
        this.zodiacLetterHindi = zodiacLetterHindi;
    }

    public String getZodiacDates() {
        return zodiacDates;
    }

    public int getZodiacImage() {
        return zodiacImage;
    }

    public String getZodiacLetterGujarati() {
        return zodiacLetterGujarati;
    }

    public String getZodiacLetterHindi() {
        return zodiacLetterHindi;
    }

    public String getZodiacName() {
        return zodiacName;
    }

    public String getZodiacNameGujarati() {
        return zodiacNameGujarati;
    }

    public String getZodiacNameHindi() {
        return zodiacNameHindi;
    }

    public void setZodiacDates(String zodiacDates) {
        this.zodiacDates = zodiacDates;
    }

    public void setZodiacImage(int zodiacImage) {
        this.zodiacImage = zodiacImage;
    }

    public void setZodiacLetterGujarati(String zodiacLetterGujarati) {
        this.zodiacLetterGujarati = zodiacLetterGujarati;
    }

    public void setZodiacLetterHindi(String zodiacLetterHindi) {
        this.zodiacLetterHindi = zodiacLetterHindi;
    }

    public void setZodiacName(String zodiacName) {
        this.zodiacName = zodiacName;
    }

    public void setZodiacNameGujarati(String zodiacNameGujarati) {
        this.zodiacNameGujarati = zodiacNameGujarati;
    }

    public void setZodiacNameHindi(String zodiacNameHindi) {
        this.zodiacNameHindi = zodiacNameHindi;
    }
}
