package com.ixvilix.meu.module_matching.index;

import java.io.Serializable;

/**
 * Server status flags stored as ints. Each getter is true only for exactly 1, so 0 or any other
 * value reads as false.
 */
public class MatchingFlags implements Serializable {

    private int scored;
    private int limitReached;
    private int cancelled;
    private int browsed;
    private int matched;
    private int followed;

    public boolean isLimitReached() {
        return limitReached == 1;
    }
    public boolean isScored() {
        return scored == 1;
    }

    public boolean isCancelled() {
        return cancelled == 1;
    }
    public boolean isMatched() {
        return matched == 1;
    }
    public boolean isBrowsed() {
        return browsed == 1;
    }
    public boolean isFollowed() {
        return followed == 1;
    }

    public void markCancelled() {
        this.cancelled = 1;
        this.browsed = 1;
    }

    /**
     * The mark methods only set flags to 1 and never clear any others; use the setters to reset a
     * flag.
     */
    public void markScoredMatched() {
        this.scored = 1;
        this.browsed = 1;
        this.matched = 1;
    }

    public void markScoredLimited() {
        this.scored = 1;
        this.limitReached = 1;
    }

    public void markScoredFollowed() {
        this.scored = 1;
        this.followed = 1;
        this.browsed = 1;
    }

    public void setScored(int scored) {
        this.scored = scored;
    }

    public void setLimitReached(int limitReached) {
        this.limitReached = limitReached;
    }

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }

    public void setBrowsed(int browsed) {
        this.browsed = browsed;
    }

    public void setMatched(int matched) {
        this.matched = matched;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
