package ru.ralvodex.dallavik.repository.datamappers

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.ralvodex.dallavik.domain.entities.common.Result

/**
 * Loads from the database first; subclasses decide from that result whether to go to the API.
 */
abstract class ResultHandler<ResultType> {

  fun load(): Single<Result<ResultType>> {
    return loadFromDb()
      .flatMap {
        // When fetching, the database result is dropped and the API value is saved, then wrapped
        // as success; API and save errors reach the subscriber.
        if (shouldFetch(it)) {
          loadFromApi().flatMap { item ->
            saveCallResult(item).andThen(Single.just<Result<ResultType>>(Result.Success(item)))
          }
        } else {
          Single.just(it)
        }
      }
      .subscribeOn(Schedulers.io())
  }

  abstract fun loadFromApi(): Single<ResultType>

  abstract fun saveCallResult(item: ResultType): Completable

  abstract fun shouldFetch(data: Result<ResultType>): Boolean

  abstract fun loadFromDb(): Single<Result<ResultType>>
}
