package ru.ralvodex.dallavik.repository.wallet

import com.galnedex.wallet.rx.WalletRx

import db.AppDatabase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.storage.persistence.VersionInfoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletInfoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletNeedUpdatePersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

const val VERSION_STATUS_CRITICAL = "critical"

const val VERSION_STATUS_MAJOR = "major"

const val VERSION_STATUS_MINOR = "minor"

const val VERSION_STATUS_ACTUAL = "actual"

internal const val WALLET_EXPERIMENT_CACHE_INTERVAL_INTERNAL =
  60L
internal const val WALLET_EXPERIMENT_CACHE_INTERVAL_RELEASE = 3600L

internal class WalletSettingsRepositoryImpl @Inject constructor(
  val wallet: WalletRx,
  val appSchedulers: AppSchedulers,
  val smartKitApiGate: SmartKitApiGate,
  val walletNeedUpdatePersistence: WalletNeedUpdatePersistence,
  val versionInfoPersistence: VersionInfoPersistence,
  val appInfo: AppInfo,
  val walletInfoPersistence: WalletInfoPersistence,
  val walletPhonePersistence: WalletPhonePersistence,
  val appDatabase: AppDatabase
) : WalletSettingsRepository {

  /**
   * The map runs after observeOn, so the domain conversion happens on the ui scheduler.
   */
  override fun getProfile(): Single<KdPayProfile> =
    wallet.getProfile()
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)
      .map { it.toDomain() }

  override fun getProfileDetails(): Single<KdPayProfileDetails> =
    wallet.getProfileDetails()
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)
      .map { it.toDomain() }

  override fun getUserExperiments(
    phone: String,
    applicationVersion: String,
    deviceId: String?,
    loyaltyId: String
  ): Single<List<String>> {
    // Experiments are always requested with the release cache interval of 3600.
    return wallet.getUserExperiments(phone, applicationVersion, deviceId, loyaltyId, WALLET_EXPERIMENT_CACHE_INTERVAL_RELEASE)
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)
  }

  /**
   * No schedulers are applied, so this runs on whichever thread subscribes.
   */
  override fun getUserInfo(): Single<UserInfo> =
    wallet.getUserId()
      .map { it.toDomainModel() }

  override fun getVersionInfo(): Single<VersionInfo> {
    val version = appInfo.getAppVersion()
    val platform = appInfo.getPlatform()
    var status = versionInfoPersistence.getLastReceivedVersionResult()
    var current = versionInfoPersistence.getLastReceivedVersion()
    var actualDescription = versionInfoPersistence.getLastReceivedVersionActualDescription()
    var currentDescription = versionInfoPersistence.getLastReceivedVersionCurrentDescription()
    var url = versionInfoPersistence.getLastReceivedVersionUrl()
    // Any blank cached field counts as no cache at all, so the partial cached values are not used.
    val emptyFields =
      status.isBlank() || current.isBlank() || actualDescription.isBlank() ||
      currentDescription.isBlank() || url.isBlank()
    if (emptyFields) {
      smartKitApiGate.anyState { walletApi ->
        walletApi.getVersionInfo(platform, version)
      }
        .doOnSuccess { versionData ->
          status = versionData.status
          current = versionData.current
          actualDescription = versionData.actualDescription
          currentDescription = versionData.currentDescription
          url = versionData.url
        }
    } else {
      val lastTimestamp = versionInfoPersistence.getLastReceivedVersionTimestamp()
      val lastReceived = Calendar.getInstance().apply { timeInMillis = lastTimestamp }
      // Evaluates to 60, so cached version data stays fresh for 60 seconds.
      val cacheInterval = TimeUnit.SECONDS.toSeconds(60L).toInt()
      // Moment before which the cached version data counts as expired
      val expirationBorder = Calendar.getInstance().apply { add(Calendar.SECOND, -cacheInterval) }
      // Expired when the last receipt is at or before the border. For example, data received 90 s
      // ago is expired and data received 30 s ago is fresh.
      if (!expirationBorder.before(lastReceived)) {
        smartKitApiGate.anyState { walletApi ->
          walletApi.getVersionInfo(platform, version)
        }
      } else {
        Single.fromCallable { status }
      }
    }

    // The callable reads the local variables only when this Single is subscribed. Any failure
    // falls back to status "actual" with empty strings.
    return Single.fromCallable { VersionDataNetwork(status, current, actualDescription, currentDescription, url) }
      .onErrorReturn { VersionDataNetwork(VERSION_STATUS_ACTUAL, "", "", "", "") }
      .map { networkBlock -> VersionInfo(networkBlock.status, networkBlock.current, networkBlock.actualDescription, networkBlock.currentDescription, networkBlock.url) }
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)
  }

  /**
   * An empty stored list skips the network call. With associate, a duplicate smvId keeps the last
   * lastShownAt. A successful send completes without emitting.
   */
  override fun notifyIfNecessary(): Completable =
    appDatabase.shownSnacksDao
      .fetch()
      .filter { it.isNotEmpty() }
      .flatMapSingle { evs ->
        wallet.notifySnacksShown(evs.associate { it.smvId to it.lastShownAt })
      }
      .flatMapCompletable { Completable.complete() }
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)

  /**
   * Save the IDs of shown snacks in case of a server error when sending them
   */
  override fun notifySnacksShown(snacks: Map<Int, Long>): Completable =
    wallet.notifySnacksShown(snacks)
      .observeOn(appSchedulers.io)
      .doOnError { appDatabase.shownSnacksDao.put(snacks) }
      .observeOn(appSchedulers.ui)
      .ignoreElement()

  override fun saveAccountPhone(phone: String) =
    walletPhonePersistence.savePhoneNumber(phone)

  override fun getAccountPhone(): String =
    walletPhonePersistence.getPhoneNumber()

  override fun getWalletInfoShow(): Observable<Boolean> {
    // The flag is read once, when this method is called. Later changes are not emitted.
    return Observable.just(walletInfoPersistence.show)
  }

  override fun needUpdateIsShown(): Observable<Boolean> {
    // Like the wallet info flag, this value is captured at call time.
    return Observable.just(walletNeedUpdatePersistence.show)
  }

  override fun setNeedUpdateShownPerSession(isShown: Boolean) {
    walletNeedUpdatePersistence.setShowInSession(isShown)
  }

  override fun setWalletInfoShownInSession(isShown: Boolean) {
    walletInfoPersistence.setShowInSession(isShown)
  }

}
