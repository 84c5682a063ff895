/*
 * Application that sets up the app's service singletons at start and serves resources from an
 * ExternalResources built on its own assets and resources. getResources returns the framework
 * resources until onCreate has created externalResources, and returns those afterwards. The first
 * call made in landscape orientation updates their configuration and caches them, and later calls
 * return the cached object without checking again. Both methods synchronize on the application.
 */
package eu.jaltevia.topeleven.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import eu.jaltevia.topeleven.android.localization.ExternalResources;

public class TopElevenApplication extends Application {
    private ExternalResources externalResources;
    private ExternalResources cachedResources;

    @Override
    public Context getApplicationContext() {
        return this;
    }

    /**
     * Calls made during super.onCreate and the two init calls come before externalResources
     * exists, so they get the framework resources.
     */
    @Override
    public synchronized Resources getResources() {
        if (cachedResources != null) {
            return cachedResources;
        } else {
            Resources defaultResources = super.getResources();
            if (externalResources != null) {
                Configuration config = defaultResources.getConfiguration();
                // Only a landscape configuration is cached; in portrait the external resources are
                // returned without a configuration update, and the check repeats on each call.
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    externalResources
                            .updateConfiguration(config, defaultResources.getDisplayMetrics());
                    cachedResources = externalResources;
                }
                return externalResources;
            }
            return defaultResources;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppServices.getInstance().init(this);

        AppInitializer.init(this);

        // Created last, after the services are initialised; getResources falls back to the
        // framework resources until this assignment.
        synchronized (this) {
            Resources res = super.getResources();
            externalResources = new ExternalResources(super.getAssets(), res);
        }
    }

    /** Wires the login, the locale and the network layer once per process. */
    static final class AppInitializer {
        static void init(TopElevenApplication application) {
            eu.jaltevia.topeleven.android.framework.services.ServiceLocator.getInstance().init(application);
            eu.jaltevia.topeleven.android.network.NetworkService.getInstance()
                    .setServer(new eu.jaltevia.gameserver.LocalGameServer());
        }
    }
}
