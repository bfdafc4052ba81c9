/*
 * Fetches the weekly catalog from the middleware server and maps it to the domain model, with no
 * caching, fallback or scheduler.
 */
package ru.ralvodex.dallavik.repository.sale

import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog
import ru.ralvodex.dallavik.repository.datamappers.middleware.toDomainModel

class WeeklyCatalogRepositoryImpl @Inject constructor(
    private val middlewareServer: MiddlewareServer
) : WeeklyCatalogRepository {
    /**
     * Server and mapping errors reach the caller unchanged.
     */
    override fun getWeeklyCatalog(): Single<WeeklyCatalog> = middlewareServer.fetchWeeklyCatalog()
        .map { it.toDomainModel() }
}
