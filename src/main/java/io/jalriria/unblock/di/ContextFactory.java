/*
 * Dagger factory that hands out the module's stored application context, throwing through
 * Preconditions if the module returns null; the component wraps it in DoubleCheck, so one instance
 * is shared.
 */
package io.jalriria.unblock.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(
            module.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
