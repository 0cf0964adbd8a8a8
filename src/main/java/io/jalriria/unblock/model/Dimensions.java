/*
 * Immutable width and height pair fixed in the constructor, with no check that either is positive;
 * Puzzle.getDimensions returns a new one per call.
 */
package io.jalriria.unblock.model;

/**
 * Contains the dimensions for the puzzle.
 */
public final class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
