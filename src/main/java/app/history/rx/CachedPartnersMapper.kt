/*
 * Makes the same cache-or-fetch decision for partners. When a refresh is forced or the cached list
 * is empty, all partners are requested through an authorized call and passed through two mappers;
 * otherwise the cached list is emitted directly.
 */
package app.history.rx

import app.mappers3.ResultMapper
import app.mappers4.ActionMapper
import app.ui.click2.ResultMapperFunction
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.shops.Shop.Partner
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl

class CachedPartnersMapper(
    private val forceRefresh: Boolean,
    private val repository: HistoryRepositoryImpl) : Function<List<Partner>, SingleSource<List<Partner>>> {
  override fun apply(cachedPartners: List<Partner>): SingleSource<List<Partner>> {
    return if (forceRefresh || cachedPartners.isEmpty()) {
      // Errors from the request are handed to a ResultMapper that is given the cached list.
      repository.sparApiGate.onlyAuthorized { session, api ->
          api.getAllPartners(session.sessionId, true)
            .map(ActionMapper(4))
            .map(ResultMapperFunction(repository, 4))
      }.onErrorReturn(ResultMapper(cachedPartners, 6))
    } else {
      Single.just(cachedPartners)
    }
  }
}
