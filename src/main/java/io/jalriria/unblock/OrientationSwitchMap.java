package io.jalriria.unblock;

import io.jalriria.unblock.model.Orientation;

/**
 * Maps each {@link Orientation} to its case index for switches over orientations.
 */
public final class OrientationSwitchMap {
    /**
     * Indexed by ordinal, so it depends on Orientation's declaration order. HORIZONTAL maps to 1
     * and VERTICAL to 2.
     */
    public static final int[] $SwitchMap$io$jalriria$unblock$model$Orientation = new int[Orientation.values().length];

    static {
        $SwitchMap$io$jalriria$unblock$model$Orientation[Orientation.HORIZONTAL.ordinal()] = 1;
        $SwitchMap$io$jalriria$unblock$model$Orientation[Orientation.VERTICAL.ordinal()] = 2;
    }
}
