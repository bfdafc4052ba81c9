package ru.ralvodex.dallavik.testing

import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService

/**
 * What a device gives the app that Robolectric does not: the key store, and the binder of the
 * stories service that MainActivity binds in onStart (Robolectric hands out no binder by itself).
 */
fun prepareHost() {
    FakeAndroidKeyStore.install()
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(ForcedStoriesSyncService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, ForcedStoriesSyncService::class.java),
        service.onBind(Intent(app, ForcedStoriesSyncService::class.java))
    )
}
