package app;

import android.app.Application;

import app.adconfig.ConfigApplier;

/**
 * The app's start: keeps the application context for code that takes none, and loads the ad
 * config once.
 */
public class App extends Application {
    /**
     * Set before the config load below starts, so App.instance is not null while it runs.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new ConfigApplier().loadConfig(this, null);
    }
}
