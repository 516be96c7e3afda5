/*
 * Holds one name record as plain strings: an id, the name and its meaning in English, Hindi and
 * Gujarati, religion, gender, likes, and created and updated dates. It has no constructor, so
 * every field stays null until its setter runs. Being Serializable lets instances be passed whole
 * through Java serialization.
 */
package com.fennodex.ralrimex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or renaming fields changes it, and instances serialized before the change can no longer
 * be read back.
 */
public class NameModel implements Serializable {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without the accessors.
     */
    String id;
    String englishName;
    String hindiName;
    String gujaratiName;
    /**
     * Both dates are kept as raw strings; no format is checked or parsed here.
     */
    String createdDate;
    String updatedDate;
    /**
     * Likes is a String, not a number, so any counting or sorting by likes must parse it outside
     * this class.
     */
    String likes;
    /**
     * Religion and its English form are two independent fields; setting one does not update the
     * other.
     */
    String religion;
    String religionEnglish;
    String gender;
    String englishMeaning;
    String hindiMeaning;
    String gujaratiMeaning;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEnglishMeaning() {
        return englishMeaning;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getGender() {
        return gender;
    }

    public String getGujaratiMeaning() {
        return gujaratiMeaning;
    }

    public String getGujaratiName() {
        return gujaratiName;
    }

    public String getHindiMeaning() {
        return hindiMeaning;
    }

    public String getHindiName() {
        return hindiName;
    }

    public String getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    public String getReligion() {
        return religion;
    }

    public String getReligionEnglish() {
        return religionEnglish;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEnglishMeaning(String englishMeaning) {
        this.englishMeaning = englishMeaning;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGujaratiMeaning(String gujaratiMeaning) {
        this.gujaratiMeaning = gujaratiMeaning;
    }

    public void setGujaratiName(String gujaratiName) {
        this.gujaratiName = gujaratiName;
    }

    public void setHindiMeaning(String hindiMeaning) {
        this.hindiMeaning = hindiMeaning;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setReligionEnglish(String religionEnglish) {
        this.religionEnglish = religionEnglish;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
