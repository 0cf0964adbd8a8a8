package io.jalriria.unblock.model;

/**
 * Enumeration holding the direction of movement in the puzzle.
 */
public enum Direction {

    /**
     * Constants run clockwise starting at LEFT, and ordinals follow this order.
     */
    LEFT,
    UP,
    RIGHT,
    DOWN;
}
