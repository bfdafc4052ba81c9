/*
 * Gives the injector a new ShowcaseDataSource on every get call, each wrapping the same injected
 * MiddlewareServer; no network client or Retrofit setup happens here.
 */
package ru.ralvodex.dallavik.data.network.di

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.dallavik.data.network.datasource.ShowcaseDataSource
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer

class ShowcaseProvider @Inject constructor(private val middlewareServer: MiddlewareServer): Provider<ShowcaseDataSource> {
    override fun get(): ShowcaseDataSource {
        return ShowcaseDataSource(middlewareServer)
    }
}
