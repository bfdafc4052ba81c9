/*
 * Decides whether the cached bonus history can be returned as is or must be reloaded. A forced
 * refresh or an empty cache starts an authorized network request; otherwise the cached list is
 * emitted unchanged.
 */
package app.history.rx

import app.dallavik.dispatch.SwitchingFunction
import app.dallavik.rx.StateMapperFunction
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import mappers.SingletonMapper
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl

class CachedBonusesMapper(
    private val forceRefresh: Boolean,
    private val repository: HistoryRepositoryImpl) : Function<List<Bonus>, SingleSource<List<Bonus>>> {
  override fun apply(cachedBonuses: List<Bonus>): SingleSource<List<Bonus>> {
    // An empty cache is treated like a forced refresh, so an empty list is never returned without
    // a request attempt first.
    return if (forceRefresh || cachedBonuses.isEmpty()) {
      repository.sparApiGate.onlyAuthorized { session, api ->
          api.getBonusesHistory(
          session.sessionId,
          session.contactId
        ).map(SingletonMapper(2)).map(StateMapperFunction(repository, 2))
      }.onErrorReturn(SwitchingFunction(cachedBonuses, 7))
    } else {
      Single.just(cachedBonuses)
    }
  }
}
