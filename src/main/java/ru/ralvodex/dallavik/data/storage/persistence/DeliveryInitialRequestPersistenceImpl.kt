/*
 * Keeps the flag only in memory, starting at false. setRequested does nothing until its
 * Completable is subscribed, and each subscription sends true to observers again.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class DeliveryInitialRequestPersistenceImpl @Inject constructor() : DeliveryInitialRequestPersistence {

    internal val statusRelay = BehaviorRelay.createDefault(false)

    override fun getStatusLive(): Observable<Boolean> = statusRelay

    override fun setRequested(): Completable
            = Completable.fromCallable { statusRelay.accept(true) }

}
