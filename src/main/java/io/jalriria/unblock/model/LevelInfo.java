/*
 * Mutable summary of one level: a title, solved and puzzle counts, total play time and total
 * moves, each with a plain getter and setter. The title starts empty and the numeric fields start
 * at zero. Only setTitle checks its argument, rejecting null.
 */
package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the information for a particular level.
 */
public final class LevelInfo {
    private String title = "";
    /**
     * Nothing ties solvedCount to puzzleCount or bounds totalMoves, and no setter checks another
     * field.
     */
    private int solvedCount;
    private int puzzleCount;
    private long timePlayed;
    private int totalMoves;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // The Kotlin intrinsic rejects null, so title can never become null through this setter.
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final int getSolvedCount() {
        return this.solvedCount;
    }

    public final void setSolvedCount(int solvedCount) {
        this.solvedCount = solvedCount;
    }

    public final int getPuzzleCount() {
        return this.puzzleCount;
    }

    public final void setPuzzleCount(int puzzleCount) {
        this.puzzleCount = puzzleCount;
    }

    public final long getTimePlayed() {
        return this.timePlayed;
    }

    public final void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public final int getTotalMoves() {
        return this.totalMoves;
    }

    public final void setTotalMoves(int totalMoves) {
        this.totalMoves = totalMoves;
    }
}
