/*
 * Declares the data operations for profile advantages, server-provided dynamic texts, experiment
 * flags and news, returned as RxJava Single or Completable, except clearExperiments, which runs
 * synchronously.
 */
package ru.ralvodex.dallavik.repository.main

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem

interface RProcRepository {
    fun getAdvantage(
        version: String,
        appVersion: String,
        platform: String,
        screenSize: String,
        status: String
    ): Single<Advantage>

    /**
     * Signals completion only; no texts come back through this call.
     */
    fun getDynamicTexts(textIds: List<String>, lang: String): Completable

    fun getExperiments(
        phone: String,
        platform: String,
        buyerId: Int,
        applicationVersion: String,
        deviceId: String,
        loyaltyId: String,
        screenSize: String
    ): Single<Set<String>>

    fun clearExperiments()

    fun getRaltalixNews(): Single<List<RaltalixNewsItem>>
}
