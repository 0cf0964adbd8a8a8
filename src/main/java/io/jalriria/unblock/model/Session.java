/*
 * Write-only progress record for a session. Its name, start and end times, progress and last save
 * time each have a setter but no getter, so values set here cannot be read back through this
 * class.
 */
package io.jalriria.unblock.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the progress of a game in the session.
 */
public final class Session {
    private String name = "";
    private long startTime;
    private long endTime;
    private float progress;
    private long lastSaved;

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setLastSaved(long lastSaved) {
        this.lastSaved = lastSaved;
    }
}
