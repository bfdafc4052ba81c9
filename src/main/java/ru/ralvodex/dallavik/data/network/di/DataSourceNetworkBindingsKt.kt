/*
 * Builds Retrofit services on top of the shared HttpClient.httpClient and logs their HTTP traffic,
 * re-indenting messages that parse as JSON. prettyPrintIfJson is also the log sink for providers
 * that assemble their own clients.
 */
package ru.ralvodex.dallavik.data.network.di

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.HTTP_LOG_LEVEL
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.client.HttpClient
import ru.ralvodex.dallavik.data.network.converters.MiddlewareErrorConverter
import ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor
import timber.log.Timber

internal fun <T> createService(
  service: Class<T>,
  baseUrl: String,
  authExpiredStateInterceptor: AuthExpiredStateInterceptor,
  authInterceptor: AuthInterceptor,
  moshi: Moshi,
  schedulers: AppSchedulers
): T {
  val loggingInterceptor = HttpLoggingInterceptor { message ->
    prettyPrintIfJson(message, service.simpleName)
  }.apply { level = HTTP_LOG_LEVEL }
  // The logger is the outermost network interceptor, so it records requests after AuthInterceptor,
  // an application interceptor, has run. It records responses after AuthExpiredStateInterceptor
  // has handled them.
  val httpClient = HttpClient.httpClient
      .newBuilder()
      .addNetworkInterceptor(loggingInterceptor)
      .addNetworkInterceptor(authExpiredStateInterceptor)
      .addInterceptor(authInterceptor)
      .build()
  return Retrofit.Builder()
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .addCallAdapterFactory(
          RxJava2CallAdapterFactory.createWithScheduler(
              schedulers.io,
              MiddlewareErrorConverter()
          )
      )
      .client(httpClient)
      .baseUrl(baseUrl)
      .build()
      .create(service)
}

/**
 * HttpLoggingInterceptor sends headers and the body as separate messages, so only a message
 * opening with { or [ is parsed. It is read into maps, lists and Doubles and rewritten with a
 * four-space indent, so {"a":1} logs as an indented block showing "a": 1.0. Text that fails to
 * parse, such as a truncated body, is logged unchanged.
 */
internal fun prettyPrintIfJson(message: String, tag: String) {
  if (message.startsWith("{") ||
      message.startsWith("[")) {
    try {
      val source = Buffer().writeUtf8(message)
      val jsonReader = JsonReader.of(source)
      val obj = jsonReader.readJsonValue()
      val moshi = Moshi.Builder().build()
      val adapter = moshi.adapter(Any::class.java).indent("    ")
      val json = adapter.toJson(obj)
      Timber.tag(tag).i(json)
    } catch (e: Exception) {
      Timber.tag(tag).i(message)
    }
  } else {
    Timber.tag(tag).i(message)
  }
}
