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
        sincerely.markScoredFollowed();
        assertTrue(sincerely.isScored() && sincerely.isFollowed() && sincerely.isBrowsed());
        assertFalse(sincerely.isCancelled());

        MatchingFlags constellation = new MatchingFlags();
        constellation.markCancelled();
        assertTrue(constellation.isCancelled() && constellation.isBrowsed());
        assertFalse(constellation.isFollowed());
    }
}
