/*
 * Declares the settings-side wallet contract: profile and its details, version and user info,
 * experiments, snack-shown notification and the stored phone. Two session flags have Boolean
 * setters but are read back as Observable streams, so readers get a stream rather than a single
 * value.
 */
package ru.ralvodex.dallavik.repository.wallet

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

interface WalletSettingsRepository {

    fun getProfile(): Single<KdPayProfile>

    fun getProfileDetails(): Single<KdPayProfileDetails>

    fun notifyIfNecessary(): Completable

    fun needUpdateIsShown(): Observable<Boolean>

    fun getWalletInfoShow(): Observable<Boolean>

    fun setNeedUpdateShownPerSession(isShown: Boolean)

    fun setWalletInfoShownInSession(isShown: Boolean)

    fun getVersionInfo(): Single<VersionInfo>

    /**
     * Snacks are given as a map keyed by Int with Long values.
     */
    fun notifySnacksShown(snacks: Map<Int, Long>): Completable

    fun saveAccountPhone(phone: String)

    fun getAccountPhone(): String

    /**
     * deviceId is the only nullable argument.
     */
    fun getUserExperiments(
        phone: String,
        applicationVersion: String,
        deviceId: String?,
        loyaltyId: String
    ): Single<List<String>>

    fun getUserInfo(): Single<UserInfo>
}
