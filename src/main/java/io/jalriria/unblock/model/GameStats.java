package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains game statistics for a puzzle.
 */
public final class GameStats {
    /**
     * Level name starts empty and setLevelName rejects null, so it is never null.
     */
    private String levelName = "";
    private long bestTime;
    private long elapsed;
    /**
     * The setters enforce no relation between ratio, elapsed, bestTime and moves. Each is set
     * independently.
     */
    private float ratio;
    private int moves;
    private boolean completed;
    /**
     * createdAt and updatedAt default to construction time in epoch milliseconds. lastMoveAt stays
     * 0 until set.
     */
    private long createdAt = System.currentTimeMillis();
    private long updatedAt = System.currentTimeMillis();
    private long lastMoveAt;

    public final String getLevelName() {
        return this.levelName;
    }

    public final void setLevelName(String levelName) {
        Intrinsics.checkParameterIsNotNull(levelName, "<set-?>");
        this.levelName = levelName;
    }

    public final long getBestTime() {
        return this.bestTime;
    }

    public final void setBestTime(long bestTime) {
        this.bestTime = bestTime;
    }

    public final long getElapsed() {
        return this.elapsed;
    }

    public final void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final int getMoves() {
        return this.moves;
    }

    public final void setMoves(int moves) {
        this.moves = moves;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final long getLastMoveAt() {
        return this.lastMoveAt;
    }

    public final void setLastMoveAt(long lastMoveAt) {
        this.lastMoveAt = lastMoveAt;
    }
}
