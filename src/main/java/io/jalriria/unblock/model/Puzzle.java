/*
 * Holds a puzzle's seed, grid rows and columns, width, height, padding, scale, solve time, key
 * flag and two timestamps. Several fields have setters but no getters. rows and columns are read
 * back only through getMaxDimension and getOrientation, and width and height also through
 * getDimensions.
 */
package io.jalriria.unblock.model;

/**
 * Contains the state of a particular puzzle.
 */
public final class Puzzle {
    private long seed;
    private int rows;
    private int columns;
    private int width;
    private int height;
    private int padding;
    private float scale;
    private long solveTime;
    private boolean keyItem;
    private long startedAt = System.currentTimeMillis();
    private long updatedAt = System.currentTimeMillis();

    public final long getSeed() {
        return this.seed;
    }

    public final void setSeed(long seed) {
        this.seed = seed;
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setSolveTime(long solveTime) {
        this.solveTime = solveTime;
    }

    public final boolean isKeyItem() {
        return this.keyItem;
    }

    public final void setKeyItem(boolean keyItem) {
        this.keyItem = keyItem;
    }

    public final void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the larger of rows and columns; with neither set it is 0.
     */
    public final int getMaxDimension() {
        return Math.max(rows, columns);
    }

    /**
     * Ties go to VERTICAL because only strictly more columns counts: 6 rows by 6 columns gives
     * VERTICAL, and 4 rows by 7 columns gives HORIZONTAL.
     */
    public final Orientation getOrientation() {
        return columns > rows ? Orientation.HORIZONTAL : Orientation.VERTICAL;
    }

    /**
     * Builds a new Dimensions on each call, so a later setWidth or setHeight does not change an
     * instance already returned.
     */
    public final Dimensions getDimensions() {
        return new Dimensions(width, height);
    }
}
