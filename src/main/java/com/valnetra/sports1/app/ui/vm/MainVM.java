package com.valnetra.sports1.app.ui.vm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.base.BaseViewModel;

/**
 * Main screen state: the shake-sensor mode (0 = off) and the first load after the screen has
 * started.
 */
public class MainVM extends BaseViewModel {

    private static final String KEY_SENSOR_MODE = "KEY_MAIN_SENSOR_MODE";

    /** Current sensor mode; 0 means the shake sensor is off. */
    public final MutableLiveData<Integer> sensorMode = new MutableLiveData<>();
    /** True once {@link #load()} has run. */
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>(false);

    public MainVM(@NonNull Application application) {
        super(application);
    }

    private SharedPreferences prefs() {
        return getApplication().getSharedPreferences("main_vm", Context.MODE_PRIVATE);
    }

    public void setSensorMode(int mode) {
        prefs().edit().putInt(KEY_SENSOR_MODE, mode).apply();
        sensorMode.setValue(mode);
    }

    /** Restores the stored sensor mode and marks the screen as loaded. */
    public void load() {
        sensorMode.setValue(prefs().getInt(KEY_SENSOR_MODE, 0));
        loaded.setValue(true);
    }
}
