/*
 * An Application subclass that publishes itself as a process-wide instance and owns the
 * dependency-injection component. The component is built lazily by DaggerAppComponent from an
 * AppModule that gets this application as its Context. onCreate registers the instance first and
 * then asks the component to inject into it, which forces that first build.
 */
package io.jalriria.unblock;

import android.app.Application;
import android.content.Context;

import io.jalriria.unblock.di.AppInjector;
import io.jalriria.unblock.di.AppModule;
import io.jalriria.unblock.di.DaggerAppComponent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GameApp extends Application {
    /**
     * Holds the reflection reference to the lazily delegated component property. Index 0 is the
     * one read in getComponent.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameApp.class), "component", "getComponent()Lio/jalriria/unblock/di/AppComponent;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by onCreate, through Companion.setInstance. Reading it through getInstance before
     * then throws UninitializedPropertyAccessException.
     */
    public static GameApp instance;
    private final Lazy component;

    public GameApp() {
        // Builds the dependency graph on first access.
        final class ComponentProvider extends Lambda implements Function0 {
            ComponentProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return create();
            }

            public final AppInjector create() {
                return DaggerAppComponent.builder().appModule(new AppModule((Context) GameApp.this)).build();
            }
        }
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls to getComponent
        // build the graph only once.
        this.component = LazyKt.lazy((Function0) new ComponentProvider());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GameApp getInstance() {
            GameApp gameApp = GameApp.instance;
            if (gameApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }
            return gameApp;
        }

        public final void setInstance(GameApp gameApp) {
            Intrinsics.checkParameterIsNotNull(gameApp, "<set-?>");
            GameApp.instance = gameApp;
        }
    }

    public final AppInjector getComponent() {
        Lazy lazy = this.component;
        KProperty kProperty = $$delegatedProperties[0];
        return (AppInjector) lazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before injection, so code that runs during inject can already
        // reach it through getInstance.
        Companion.setInstance(this);
        getComponent().inject((Context) this);
    }
}
