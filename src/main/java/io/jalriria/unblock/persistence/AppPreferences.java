/*
 * Opens one private SharedPreferences file when the class is first initialized and exposes it
 * statically. A nested SoundPrefs object stores a sound on/off flag in that file. SoundPrefs keeps
 * no state of its own and reaches the file through the outer getter on every call.
 */
package io.jalriria.unblock.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import io.jalriria.unblock.GameApp;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppPreferences {

  private static final SharedPreferences prefs;

  public static final AppPreferences.SoundPrefs soundPrefs;

  public static final SharedPreferences getPrefs() {
    return prefs;
  }

  static {
    soundPrefs = new AppPreferences.SoundPrefs((DefaultConstructorMarker) null);
    // GameApp.Companion.getInstance() must be ready before this class is
    // first touched, or class initialization fails.
    prefs = GameApp.Companion.getInstance().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
  }

  public static final class SoundPrefs {
    private SoundPrefs() {
    }

    // Kotlin's synthetic constructor for the companion instance.
    public SoundPrefs(DefaultConstructorMarker marker) {
      this();
    }

    private final SharedPreferences getPrefs() {
      return AppPreferences.getPrefs();
    }

    public final void setSoundEnabled(boolean enabled) {
      // apply() updates the in-memory value at once, writes to disk in the background and reports
      // no failure.
      this.getPrefs().edit().putBoolean("PREF_SOUND", enabled).apply();
    }

    /**
     * Returns true when the flag has never been written.
     */
    public final boolean isSoundEnabled() {
      return this.getPrefs().getBoolean("PREF_SOUND", true);
    }
  }
}
