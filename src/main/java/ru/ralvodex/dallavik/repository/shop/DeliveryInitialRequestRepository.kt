/*
 * Contract for reading and setting a stored flag about the initial delivery request.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Observable

interface DeliveryInitialRequestRepository {
    fun getStatusLive(): Observable<Boolean>
    fun setRequested(): Completable
}
