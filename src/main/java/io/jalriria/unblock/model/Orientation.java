package io.jalriria.unblock.model;

/**
 * The orientation of a puzzle.
 */
public enum Orientation {
    /**
     * VERTICAL is ordinal 0 and HORIZONTAL is 1. OrientationSwitchMap indexes by these ordinals.
     */
    VERTICAL,
    HORIZONTAL;
}
