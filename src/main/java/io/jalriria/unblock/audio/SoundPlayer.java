/*
 * Plays one short sound at a time: each play() call stops, resets and releases the previous
 * MediaPlayer, then creates and starts a new one for the requested type.
 */
package io.jalriria.unblock.audio;

import android.content.Context;
import android.media.MediaPlayer;

import io.jalriria.unblock.R;

public final class SoundPlayer {

    private MediaPlayer player = null;

    public final void play(Context context, SoundType type) {
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        // Complete plays winsound, O plays soundo, and any other type, X and MOVE included, plays
        // soundx.
        int sound = type == SoundType.O ? R.raw.soundo : R.raw.soundx;
        player = MediaPlayer.create(context, type == SoundType.Complete ? R.raw.winsound : sound);
        // MediaPlayer.create returns null when the player cannot be created, and in that case
        // nothing is started.
        if (player != null) {
            player.start();
        }
    }
}
