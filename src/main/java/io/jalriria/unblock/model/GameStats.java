/*
 * Mutable record of one level's play statistics: a name, ids, play time, ratio, order number, a
 * lock flag and three timestamps. Every field has a plain getter and setter, and none checks
 * ranges. Only setLevelName checks its argument, rejecting null through the Kotlin intrinsic.
 */
package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains game statistics for a puzzle.
 */
public final class GameStats {
    private String levelName = "";
    private long levelId;
    private long timePlayed;
    /**
     * The setters enforce no relation between ratio, timePlayed, levelId and orderNr. Each is set
     * independently.
     */
    private float ratio;
    private int orderNr;
    private boolean locked;
    /**
     * Both timestamps are read from the wall clock at construction, so a new instance shows
     * created and updated at nearly the same millisecond. updatedAt changes only through
     * setUpdatedAt.
     */
    private long createdAt = System.currentTimeMillis();
    private long updatedAt = System.currentTimeMillis();
    /**
     * Unlike the other two timestamps, lastMoveAt stays zero until it is set.
     */
    private long lastMoveAt;

    public final String getLevelName() {
        return this.levelName;
    }

    public final void setLevelName(String levelName) {
        Intrinsics.checkParameterIsNotNull(levelName, "<set-?>");
        this.levelName = levelName;
    }

    public final long getLevelId() {
        return this.levelId;
    }

    public final void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public final long getTimePlayed() {
        return this.timePlayed;
    }

    public final void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final int getOrderNr() {
        return this.orderNr;
    }

    public final void setOrderNr(int orderNr) {
        this.orderNr = orderNr;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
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
