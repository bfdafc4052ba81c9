/*
 * Provider that builds a DataCollectionConfigStorage on demand from the stored Context, the app's
 * persistence key and a Publisher looked up from the app.
 */
package app.config;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class ConfigStorageProvider implements Provider {
    public final FirebaseApp app;
    public final Context context;

    @Override
    public final Object get() {
        // Nothing is cached, so each call builds a new storage object and two calls yield two
        // separate objects.
        String defaultAppName = FirebaseApp.DEFAULT_APP_NAME;

        FirebaseApp firebaseApp = this.app;
        String persistenceKey = firebaseApp.getPersistenceKey();
        // The Publisher is looked up by class through the app's d field on every call.
        Publisher publisher = (Publisher) firebaseApp.d.get(Publisher.class);
        Context context = this.context;
        return new DataCollectionConfigStorage(context, persistenceKey, publisher);
    }

    public ConfigStorageProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }
}
