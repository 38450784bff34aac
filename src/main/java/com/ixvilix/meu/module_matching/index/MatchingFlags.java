/*
 * Holds six profile-completion flags as ints, and only the value 1 counts as complete; any other
 * value, including the default 0, reads as incomplete. The mark methods set the flags that one
 * matching mode needs in a single call. Serializable lets an instance travel in an Intent or
 * Bundle.
 */
package com.ixvilix.meu.module_matching.index;

import java.io.Serializable;

public class MatchingFlags implements Serializable {

    private int birthdayGenderComplete;
    private int alPictureComplete;
    private int constellationComplete;
    private int pictureComplete;
    private int fatePasswordComplete;
    private int subjectComplete;

    /**
     * Each check compares with exactly 1, so a value such as 2 or -1 given to a setter also reads
     * as incomplete.
     */
    public boolean isAlPictureComplete() {
        return alPictureComplete == 1;
    }
    public boolean isBirthdayGenderComplete() {
        return birthdayGenderComplete == 1;
    }

    public boolean isConstellationComplete() {
        return constellationComplete == 1;
    }
    public boolean isFatePasswordComplete() {
        return fatePasswordComplete == 1;
    }
    public boolean isPictureComplete() {
        return pictureComplete == 1;
    }
    public boolean isSubjectComplete() {
        return subjectComplete == 1;
    }

    /**
     * Mark methods only set flags to 1 and never clear others. pictureComplete is shared by
     * constellation, fate and sincerely, while al uses alPictureComplete instead.
     */
    public void markConstellationComplete() {
        this.constellationComplete = 1;
        this.pictureComplete = 1;
    }

    public void markFateComplete() {
        this.birthdayGenderComplete = 1;
        this.pictureComplete = 1;
        this.fatePasswordComplete = 1;
    }

    public void markAlComplete() {
        this.birthdayGenderComplete = 1;
        this.alPictureComplete = 1;
    }

    public void markSincerelyComplete() {
        this.birthdayGenderComplete = 1;
        this.subjectComplete = 1;
        this.pictureComplete = 1;
    }

    /**
     * Setters store the raw value without checking it.
     */
    public void setBirthdayGenderComplete(int birthdayGenderComplete) {
        this.birthdayGenderComplete = birthdayGenderComplete;
    }

    public void setAlPictureComplete(int alPictureComplete) {
        this.alPictureComplete = alPictureComplete;
    }

    public void setConstellationComplete(int constellationComplete) {
        this.constellationComplete = constellationComplete;
    }

    public void setPictureComplete(int pictureComplete) {
        this.pictureComplete = pictureComplete;
    }

    public void setFatePasswordComplete(int fatePasswordComplete) {
        this.fatePasswordComplete = fatePasswordComplete;
    }

    public void setSubjectComplete(int subjectComplete) {
        this.subjectComplete = subjectComplete;
    }
}
