package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the information for saved games.
 */
public final class SavedGame {
    /**
     * Both timestamps default to construction time in epoch milliseconds, and the setters
     * overwrite them.
     */
    private long startedAt = System.currentTimeMillis();
    private long lastSavedAt = System.currentTimeMillis();
    /**
     * Never null, because it starts empty and setPlayerName rejects null.
     */
    private String playerName = "";
    private int moves;
    /**
     * Counters are plain ints with no negative or upper-bound check.
     */
    private int undoCount;
    private int hints;
    private int timeBonus;
    private long score;
    /**
     * Zoom defaults to 0f, not 1f, until set.
     */
    private float zoom;
    /**
     * pausedMillis and paused are independent, so setPaused does not update pausedMillis.
     */
    private long pausedMillis;
    private boolean paused;

    public final long getStartedAt() {
        return this.startedAt;
    }

    public final void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public final long getLastSavedAt() {
        return this.lastSavedAt;
    }

    public final void setLastSavedAt(long lastSavedAt) {
        this.lastSavedAt = lastSavedAt;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final void setPlayerName(String playerName) {
        Intrinsics.checkParameterIsNotNull(playerName, "<set-?>");
        this.playerName = playerName;
    }

    public final int getMoves() {
        return this.moves;
    }

    public final void setMoves(int moves) {
        this.moves = moves;
    }

    public final int getUndoCount() {
        return this.undoCount;
    }

    public final void setUndoCount(int undoCount) {
        this.undoCount = undoCount;
    }

    public final int getHints() {
        return this.hints;
    }

    public final void setHints(int hints) {
        this.hints = hints;
    }

    public final int getTimeBonus() {
        return this.timeBonus;
    }

    public final void setTimeBonus(int timeBonus) {
        this.timeBonus = timeBonus;
    }

    public final long getScore() {
        return this.score;
    }

    public final void setScore(long score) {
        this.score = score;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public final long getPausedMillis() {
        return this.pausedMillis;
    }

    public final void setPausedMillis(long pausedMillis) {
        this.pausedMillis = pausedMillis;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
