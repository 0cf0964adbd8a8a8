package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the information for a particular level.
 */
public final class LevelInfo {
    /**
     * Title starts empty and setTitle rejects null, so it is never null.
     */
    private String title = "";
    /**
     * Nothing ties moveCount to maxMoves or bounds stars, and no setter checks another field.
     */
    private int moveCount;
    private int maxMoves;
    private long timeLimit;
    private int stars;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final int getMoveCount() {
        return this.moveCount;
    }

    public final void setMoveCount(int moveCount) {
        this.moveCount = moveCount;
    }

    public final int getMaxMoves() {
        return this.maxMoves;
    }

    public final void setMaxMoves(int maxMoves) {
        this.maxMoves = maxMoves;
    }

    public final long getTimeLimit() {
        return this.timeLimit;
    }

    public final void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public final int getStars() {
        return this.stars;
    }

    public final void setStars(int stars) {
        this.stars = stars;
    }
}
