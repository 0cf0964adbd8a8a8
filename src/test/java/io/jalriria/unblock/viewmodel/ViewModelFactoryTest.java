/*
 * Checks that ViewModelFactory builds each of the five view models the app uses from one
 * repository, and that it refuses any other ViewModel class. The refusal must be an
 * IllegalArgumentException with a fixed message.
 */
package io.jalriria.unblock.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.di.AppModule;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {

    @Test
    public void createsEachAppModelAndRefusesAnyOtherClass() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(context);
        ViewModelFactory factory = module.provideViewModel(module.provideRepository(module.provideDatabase(context)));

        List<Class<? extends ViewModel>> models = Arrays.asList(GameBoardViewModel.class, LevelsViewModel.class,
                OptionsViewModel.class, StatisticsViewModel.class, SplashViewModel.class);
        for (Class<? extends ViewModel> type : models) {
            // Comparing getClass requires exactly the asked class, not a subclass or wrapper.
            assertEquals(type, factory.create(type).getClass());
        }

        IllegalArgumentException refused =
                assertThrows(IllegalArgumentException.class, () -> factory.create(AndroidViewModel.class));
        assertEquals("View Model not found!", refused.getMessage());
    }
}
