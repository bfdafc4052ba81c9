/*
 * Marks that the initial delivery request was made and exposes that state as a stream.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Completable
import io.reactivex.Observable

interface DeliveryInitialRequestPersistence {

    fun setRequested(): Completable
    fun getStatusLive(): Observable<Boolean>

}
