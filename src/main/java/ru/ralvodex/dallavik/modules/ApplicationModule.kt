/*
 * Toothpick module for application-wide bindings: it exposes the application both as a Context
 * qualified with ApplicationContext and as SparApplication, then wires core services to provider
 * classes or one implementation class. Bindings marked providesSingleton or singleton give one
 * cached instance per scope; AppSchedulers, DeviceInfo and AnalyticsService carry no such marker.
 * Providers draw their inputs from this same scope, and ConfigAppProvider needs AppPreferences,
 * which NotificationsModule binds, so both modules must be reachable from the injecting scope.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.core.util.SparNotifications
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.base.domain.core.util.app.AppHashGenerator
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.SparApplication
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.smsverification.SmsCodeVerificatorProvider
import ru.ralvodex.dallavik.util.MarketPlaceConfigImpl
import smsverification.SmsCodeVerificator
import toothpick.config.Module

class ApplicationModule(application: SparApplication) : Module() {

    init {
        // The qualifier keeps this application context apart from the activity context that
        // ForegroundActivityModule binds under ForegroundActivityContext.
        bind(Context::class.java)
            .withName(ApplicationContext::class.java)
            .toInstance(application)
        bind(SparApplication::class.java).toInstance(application)

        // Without a singleton marker, injections here may receive separate DefaultAppSchedulers
        // objects.
        bind(AppSchedulers::class.java)
            .toProvider(AppSchedulersProvider::class.java)

        bind(ResourceReader::class.java)
            .toProvider(ResourceReaderProvider::class.java)
            .providesSingleton()

        bind(DynamicResourceReader::class.java)
            .toProvider(DynamicResourceReaderProvider::class.java)
            .providesSingleton()

        // Also unmarked, so DeviceInfo is not guaranteed to be shared.
        bind(DeviceInfo::class.java)
            .toProvider(DeviceInfoProvider::class.java)

        bind(AppHashGenerator::class.java)
            .toProvider(AppHashGeneratorProvider::class.java)
            .providesSingleton()

        bind(AppInfo::class.java)
            .toProvider(AppInfoProvider::class.java)
            .providesSingleton()

        bind(ConfigApp::class.java)
            .toProvider(ConfigAppProvider::class.java)
            .providesSingleton()

        // Bound to a class rather than a provider, so Toothpick constructs MarketPlaceConfigImpl
        // itself and keeps one instance.
        bind(MarketPlaceConfig::class.java)
            .to(MarketPlaceConfigImpl::class.java)
            .singleton()

        bind(AnalyticsService::class.java)
            .toProvider(AnalyticsServiceProvider::class.java)

        bind(SparNotifications::class.java)
            .toProvider(AndroidNotificationsProvider::class.java)
            .providesSingleton()

        bind(ConnectivityService::class.java)
            .toProvider(AndroidConnectivityServiceProvider::class.java)
            .providesSingleton()


        // BiometricProvider also needs BiometricSettingsPersistence, which no module here binds
        // explicitly.
        bind(BiometricAuth::class.java)
            .toProvider(BiometricProvider::class.java)
            .providesSingleton()

        bind(SmsCodeVerificator::class.java)
            .toProvider(SmsCodeVerificatorProvider::class.java)
            .providesSingleton()
    }

}
