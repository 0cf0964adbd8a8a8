/*
 * Mutable record of a saved game: start and last-save times, a player name, order number, best and
 * total moves, grid size, puzzle and level ids, a zoom value and a solved flag. Each field has a
 * plain getter and setter. Only setPlayerName checks its argument, rejecting null.
 */
package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the information for saved games.
 */
public final class SavedGame {
    /**
     * Both timestamps are read from the wall clock at construction, so a fresh object counts as
     * started and saved at once. lastSavedAt changes only through setLastSavedAt.
     */
    private long startedAt = System.currentTimeMillis();
    private long lastSavedAt = System.currentTimeMillis();
    private String playerName = "";
    private int orderNr;
    /**
     * bestMoves and totalMoves are independent: no setter compares them or keeps one at or below
     * the other.
     */
    private int bestMoves;
    private int gridSize;
    private int totalMoves;
    private long puzzleId;
    private float zoom;
    private long levelId;
    /**
     * solved starts false and zoom starts at 0.0 until they are set.
     */
    private boolean solved;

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

    public final int getOrderNr() {
        return this.orderNr;
    }

    public final void setOrderNr(int orderNr) {
        this.orderNr = orderNr;
    }

    public final int getBestMoves() {
        return this.bestMoves;
    }

    public final void setBestMoves(int bestMoves) {
        this.bestMoves = bestMoves;
    }

    public final int getGridSize() {
        return this.gridSize;
    }

    public final void setGridSize(int gridSize) {
        this.gridSize = gridSize;
    }

    public final int getTotalMoves() {
        return this.totalMoves;
    }

    public final void setTotalMoves(int totalMoves) {
        this.totalMoves = totalMoves;
    }

    public final long getPuzzleId() {
        return this.puzzleId;
    }

    public final void setPuzzleId(long puzzleId) {
        this.puzzleId = puzzleId;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public final long getLevelId() {
        return this.levelId;
    }

    public final void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public final boolean isSolved() {
        return this.solved;
    }

    public final void setSolved(boolean solved) {
        this.solved = solved;
    }
}
