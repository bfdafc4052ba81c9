/*
 * Registers the network layer in a Toothpick module. Each API interface gets a provider that
 * builds its Retrofit service, and gateway and server interfaces are bound to their
 * implementations. One shared Moshi instance holds the custom adapters that the providers inject.
 * Bindings marked providesSingleton keep the object that get() returns. Bindings marked singleton
 * keep only the provider, so a later injection may call get() again.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.network.adapters.BigDecimalJsonAdapter
import ru.ralvodex.dallavik.data.network.adapters.ConfigValueNMJsonAdapter
import ru.ralvodex.dallavik.data.network.adapters.JSONObjectAdapter
import ru.ralvodex.dallavik.data.network.adapters.LocalDateJsonAdapter
import ru.ralvodex.dallavik.data.network.adapters.LocalDateTimeFullJsonAdapter
import ru.ralvodex.dallavik.data.network.adapters.LocalDateTimeJsonAdapter
import ru.ralvodex.dallavik.data.network.api.CatalogApi
import ru.ralvodex.dallavik.data.network.api.KdPayApi
import ru.ralvodex.dallavik.data.network.api.MiddlewareApi
import ru.ralvodex.dallavik.data.network.api.SAGApi
import ru.ralvodex.dallavik.data.network.api.ScanGoApi
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.network.api.SparGoApi
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.datasource.ShowcaseDataSource
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.DeviceInfoInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.RetryInterceptor
import ru.ralvodex.dallavik.data.network.servers.KdPayServer
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.network.servers.SmartKitGateImpl
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.network.servers.SparApiGateImpl
import toothpick.config.Module

object DataSourceNetworkBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module): Unit = with(module) {
    // OkHttpClientProvider builds this client once and it is reused, so any class injecting
    // OkHttpClient gets the copy with the logging and state interceptors, not the bare
    // HttpClient.httpClient.
    bind(OkHttpClient::class.java).toProvider(OkHttpClientProvider::class.java).providesSingleton()
    // Moshi asks adapters in the order they were added and uses the first that handles a type.
    // KotlinJsonAdapterFactory serves only Kotlin classes, so the Java types BigDecimal and
    // JSONObject still fall through to the adapters added after it. The instance is bound as is,
    // so every injection of Moshi shares it.
    bind(Moshi::class.java).toInstance(Moshi.Builder()
        .add(LocalDateTimeFullJsonAdapter())
        .add(LocalDateJsonAdapter())
        .add(LocalDateTimeJsonAdapter())
        .add(ConfigValueNMJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(BigDecimalJsonAdapter())
        .add(JSONObjectAdapter())
        .build())
    bind(SparApi::class.java).toProvider(
        SparApiProvider::class.java
    ).providesSingleton()

    bind(SmartKitApi::class.java).toProvider(
        SmartKitApiProvider::class.java
    ).providesSingleton()

    bind(MiddlewareApi::class.java).toProvider(
        MiddlewareApiProvider::class.java
    ).providesSingleton()

    bind(SparApiGate::class.java).to(SparApiGateImpl::class.java).singleton()

    bind(SmartKitApiGate::class.java).to(SmartKitGateImpl::class.java).singleton()

    bind(MiddlewareServer::class.java).to(MiddlewareServerImpl::class.java).singleton()

    // Unlike the API bindings above, this uses singleton(), which scopes ShowcaseProvider rather
    // than the ShowcaseDataSource it returns.
    bind(ShowcaseDataSource::class.java).toProvider(ShowcaseProvider::class.java).singleton()

    bind(DeviceInfoInterceptor::class.java)
        .toProvider(DeviceInfoInterceptorProvider::class.java)
        .singleton()

    bind(AuthInterceptor::class.java)
        .toProvider(AuthInterceptorProvider::class.java)
        .singleton()

    bind(RetryInterceptor::class.java)
        .toProvider(RetryInterceptorProvider::class.java)
        .singleton()

    // WestpowerApi has two bindings told apart only by the names Online and Go, so an injection
    // point must carry the matching name to get either of them.
    bind(WestpowerApi::class.java)
        .withName("Online")
        .toProvider(WestpowerApiProvider::class.java)
        .singleton()

    bind(KdPayApi::class.java)
        .toProvider(KdPayApiProvider::class.java)
        .singleton()

    bind(KdPayServer::class.java)
        .to(KdPayServerImpl::class.java)
        .singleton()

    bind(WestpowerApi::class.java)
        .withName("Go")
        .toProvider(WestpowerGoApiProvider::class.java)
        .singleton()

    // CatalogApiProvider builds a full client and Retrofit service in get(). With singleton() only
    // the provider is kept, so each injection of CatalogApi can build a new service.
    bind(CatalogApi::class.java)
        .toProvider(CatalogApiProvider::class.java)
        .singleton()

    // SAGApi and ScanGoApi keep a single built instance, unlike SparGoApi below, which keeps only
    // its provider.
    bind(SAGApi::class.java)
        .toProvider(SAGApiProvider::class.java)
        .providesSingleton()

    bind(ScanGoApi::class.java)
        .toProvider(ScanGoApiProvider::class.java)
        .providesSingleton()

    bind(SparGoApi::class.java)
        .toProvider(SparGoApiProvider::class.java)
        .singleton()
  }
}
