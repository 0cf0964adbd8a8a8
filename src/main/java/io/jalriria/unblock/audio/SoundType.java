/*
 * Kinds of sound that SoundPlayer can be asked to play.
 */
package io.jalriria.unblock.audio;

public enum SoundType {
    X,
    O,
    Complete,
    MOVE
}
