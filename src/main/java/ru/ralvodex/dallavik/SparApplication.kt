/*
 * Sets up process-wide services before any activity starts: the map SDK on the huawei flavor, the
 * main-thread Rx scheduler, logging, time-zone data and the ROOT_APP_SCOPE dependency scope.
 * MainActivity opens its foreground scope beneath this root, so the modules installed here must
 * already be in place when it attaches.
 */
package ru.ralvodex.dallavik

import android.app.Application
import android.os.Looper
import com.huawei.hms.maps.MapsInitializer
import com.jakewharton.threetenabp.AndroidThreeTen
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.ralvodex.dallavik.data.DataSourcesModule
import ru.ralvodex.dallavik.domain.core.di.TabChangeModule
import ru.ralvodex.dallavik.domain.deeplinks.di.DomainDeeplinkModule
import ru.ralvodex.dallavik.domain.dynamiclinks.di.DomainDynamicLinksModule
import ru.ralvodex.dallavik.domain.keyboard.di.DomainKeyboardModule
import ru.ralvodex.dallavik.domain.launch.di.DomainLaunchModule
import ru.ralvodex.dallavik.domain.notifications.di.DomainNotificationsModule
import ru.ralvodex.dallavik.domain.stories.di.DomainStoriesModule
import ru.ralvodex.dallavik.modules.ApplicationModule
import ru.ralvodex.dallavik.modules.NotificationsModule
import ru.ralvodex.dallavik.modules.WalletModule
import ru.ralvodex.dallavik.repository.middleware.di.RepositoriesMiddlewareModule
import ru.ralvodex.dallavik.util.CrashlyticsTree
import timber.log.Timber
import toothpick.Toothpick

class SparApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.FLAVOR == "huawei") {
            MapsInitializer.initialize(this)
        }
        // Each AndroidSchedulers.mainThread() use gets an asynchronous main-looper scheduler,
        // whose messages are not held back by the looper's synchronization barriers.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
                AndroidSchedulers.from(Looper.getMainLooper(), true) }
        // Planted early so that later log calls, here and in activities, reach this tree.
        Timber.plant(CrashlyticsTree(context = applicationContext))

        // Loads the time-zone data needed by the backported java.time API.
        AndroidThreeTen.init(this)

        // This name must match the parent scope that MainActivity passes to openScopes.
        val rootScope = Toothpick.openScope("ROOT_APP_SCOPE")
        rootScope.installModules(ApplicationModule(application = this),
                DataSourcesModule(),
                NotificationsModule(),
                DomainDeeplinkModule(),
                DomainDynamicLinksModule(),
                RepositoriesMiddlewareModule(),
                DomainKeyboardModule(),
                DomainLaunchModule(),
                DomainStoriesModule(),
                DomainNotificationsModule(),
                TabChangeModule(),
                WalletModule())
        Timber.i("onCreate()")
    }

    /**
     * Only logs and falls back to the default behaviour; nothing is freed here.
     */
    override fun onLowMemory() {
        Timber.i("onLowMemory()")
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        Timber.i("onTrimMemory() at level %s", level)
        super.onTrimMemory(level)
    }

}
