/*
 * Declares one read that asynchronously yields the weekly catalog.
 */
package ru.ralvodex.dallavik.repository.sale

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog

interface WeeklyCatalogRepository {
    fun getWeeklyCatalog(): Single<WeeklyCatalog>
}
