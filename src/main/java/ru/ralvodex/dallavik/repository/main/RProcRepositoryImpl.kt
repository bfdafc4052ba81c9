/*
 * Implements RProcRepository on top of KdPayServer and local persistence. Advantages and news are
 * fetched and mapped to domain models. Dynamic texts are fetched only once the stored expiry has
 * passed, then written to the database together with the new expiry. Experiments are read from and
 * cleared in persistence, without any network call.
 */
package ru.ralvodex.dallavik.repository.main

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.servers.KdPayServer
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
import ru.ralvodex.dallavik.data.storage.persistence.ExperimentsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.DynamicTextsPersistence
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem
import ru.ralvodex.dallavik.repository.datamappers.kdPay.toDb
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomain
import ru.ralvodex.dallavik.repository.datamappers.raltalix.toDomain
import timber.log.Timber

class RProcRepositoryImpl @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val sparApiGate: SparApiGate,
    private val kdPayServer: KdPayServer,
    private val experimentsPersistence: ExperimentsPersistence,
    internal val dynamicTextDatabase: DynamicTextDatabase,
    internal val dynamicTextsPersistence: DynamicTextsPersistence
) : RProcRepository {

    override fun getAdvantage(
        version: String,
        appVersion: String,
        platform: String,
        screenSize: String,
        status: String
    ): Single<Advantage> {
        // Maps the network response to the domain model and subscribes on the io scheduler, so the
        // request runs off the caller's thread.
        return kdPayServer
            .getAdvantage(version, appVersion, platform, screenSize, status)
            .map { it.toDomain() }
            .subscribeOn(appSchedulers.io)
    }

    override fun getDynamicTexts(textIds: List<String>, lang: String): Completable {
        // Current time in whole seconds since the epoch; expireAt must use the same unit, e.g.
        // expireAt 1000 triggers a fetch at 1000 but not at 999.
        val currentTime = Calendar.getInstance().timeInMillis / 1000

        // Texts are only requested again once the cached ones have expired
        return if (currentTime >= dynamicTextsPersistence.expireAt) {
            // Failures are logged, then swallowed by onErrorComplete, so callers always see
            // success; expireAt is left unchanged, so the next call tries again.
            kdPayServer
                .getTexts(textIds, lang)
                .doOnError(Timber::e)
                .doOnSuccess { texts ->
                    dynamicTextDatabase.dynamicTextDao.replace(texts.toDb())
                    // Runs only after the database replace succeeds, so a failed write keeps the
                    // old expiry and forces a refetch.
                    dynamicTextsPersistence.saveExpireAt(texts.data.expire_at)
                }
                .ignoreElement()
                .onErrorComplete()
        } else {
            Completable.complete()
        }
    }

    override fun getExperiments(
        phone: String,
        platform: String,
        buyerId: Int,
        applicationVersion: String,
        deviceId: String,
        loyaltyId: String,
        screenSize: String
    ): Single<Set<String>> {
        // Ignores every argument; the persisted set is read when this method is called, not when
        // the Single is subscribed.
        return Single.just(experimentsPersistence.experiments)
    }

    override fun clearExperiments() {
        return experimentsPersistence.clear()
    }

    override fun getRaltalixNews(): Single<List<RaltalixNewsItem>> = sparApiGate.onlyAuthorized { authState, _ ->
        kdPayServer.getRaltalixNews(authState.contactId).map { it.toDomain() }
    }
}
