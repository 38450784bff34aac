/*
 * Checks which completion flags each mark sets: the sincerely mark sets birthday/gender, subjects
 * and picture, and the constellation mark sets constellation and picture, each leaving the other
 * mode's own flag unset.
 */
package com.ixvilix.meu.module_matching.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The completion marks set the flags their modes check on the home tab.
 */
public class MatchingFlagsTest {

    @Test
    public void sincerelyDoneMarksTheAnswersAndConstellationDoneMarksTheConstellation() {
        MatchingFlags sincerely = new MatchingFlags();
        sincerely.markSincerelyComplete();
        assertTrue(sincerely.isBirthdayGenderComplete() && sincerely.isSubjectComplete() && sincerely.isPictureComplete());
        assertFalse(sincerely.isConstellationComplete());

        MatchingFlags constellation = new MatchingFlags();
        constellation.markConstellationComplete();
        assertTrue(constellation.isConstellationComplete() && constellation.isPictureComplete());
        assertFalse(constellation.isSubjectComplete());
    }
}
