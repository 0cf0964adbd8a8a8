/*
 * Singleton LiveData observer that writes a debug log line each time the observed Session list
 * changes; it ignores the list's contents.
 */
package io.jalriria.unblock.dialog.splash;

import android.arch.lifecycle.Observer;
import android.util.Log;

import io.jalriria.unblock.model.Session;

import java.util.List;

final class DbLoadedObserver<T> implements Observer {
    public static final DbLoadedObserver instance = new DbLoadedObserver();

    DbLoadedObserver() {
    }

    @Override
    public void onChanged(Object o) {
        // Casts the value to List without checking; any other type throws ClassCastException.
        onDbLoaded((List) o);
    }

    public final void onDbLoaded(List<Session> list) {
        Log.d("SplashScreenFragment", "Db loaded!");
    }
}
