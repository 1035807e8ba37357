package com.authentication.welvarex;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one motion sound at a time; a new sound replaces the one playing.
 */
public class SoundPlayer {

    private static MediaPlayer sMediaPlayer;

    public static void play(Context context, int rawId) {
        release();
        // create returns null when the sound cannot be opened; the check then goes on silently.
        sMediaPlayer = MediaPlayer.create(context, rawId);
        if (sMediaPlayer != null) {
            sMediaPlayer.start();
        }
    }

    public static void pause() {
        if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
            sMediaPlayer.pause();
        }
    }

    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
