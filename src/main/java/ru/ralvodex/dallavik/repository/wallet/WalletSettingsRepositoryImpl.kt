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
import ru.ralvodex.dallavik.data.network.models.update.VersionDataVersionBlock
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.data.storage.persistence.VersionInfoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletInfoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletNeedUpdatePersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import timber.log.Timber

const val VERSION_STATUS_CRITICAL = "critical"

const val VERSION_STATUS_MAJOR = "major"

const val VERSION_STATUS_MINOR = "minor"

const val VERSION_STATUS_ACTUAL = "actual"

internal const val WALLET_EXPERIMENT_CACHE_INTERVAL_INTERNAL =
  60L
internal const val WALLET_EXPERIMENT_CACHE_INTERVAL_RELEASE = 3600L

class WalletSettingsRepositoryImpl @Inject constructor(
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
    // The fetched block is stored before it is used, so the next call finds it in the cache.
    val fetchVersion = smartKitApiGate.anyState { _, walletApi ->
      walletApi.getVersionInfo(
        platformHeader = platform,
        versionHeader = appInfo.getAppVersion(true),
        clientId = 11,
        platform = platform,
        appVersion = version
      )
        .map { response -> response.data!!.version }
        .doOnSuccess { versionData -> saveVersionBlock(versionData) }
    }
    return Single.defer {
      val status = versionInfoPersistence.lastReceivedVersionResult
      val current = versionInfoPersistence.lastReceivedVersion
      val actualDescription = versionInfoPersistence.lastReceivedVersionActualDescription
      val currentDescription = versionInfoPersistence.lastReceivedVersionCurrentDescription
      val url = versionInfoPersistence.lastReceivedVersionUrl
      // Any blank cached field counts as no cache at all, so the partial cached values are not
      // used and the fetch is awaited.
      val emptyFields =
        status.isBlank() || current.isBlank() || actualDescription.isBlank() ||
        currentDescription.isBlank() || url.isBlank()
      if (emptyFields) {
        fetchVersion.map { versionData ->
          versionInfoOf(
            versionData.current.status, versionData.actual.value, versionData.actual.description,
            versionData.current.description, versionData.actual.storeLink)
        }
      } else {
        val lastTimestamp = versionInfoPersistence.lastReceivedVersionTimestamp
        val lastReceived = Calendar.getInstance().apply { timeInMillis = lastTimestamp }
        // Evaluates to 60, so cached version data stays fresh for 60 seconds.
        val cacheInterval = TimeUnit.SECONDS.toSeconds(60L).toInt()
        // Moment before which the cached version data counts as expired
        val expirationBorder = Calendar.getInstance().apply { add(Calendar.SECOND, -cacheInterval) }
        // Expired when the last receipt is at or before the border. For example, data received
        // 90 s ago is expired and data received 30 s ago is fresh. Expired data is refreshed in
        // the background; this call still answers from the cache.
        if (!expirationBorder.before(lastReceived)) {
          fetchVersion.subscribeOn(appSchedulers.io).subscribe({ }, { Timber.w(it) })
        }
        Single.just(versionInfoOf(status, current, actualDescription, currentDescription, url))
      }
    }
      // Any failure falls back to status "actual".
      .onErrorReturn { versionInfoOf(VERSION_STATUS_ACTUAL, "", "", "", "") }
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)
  }

  private fun saveVersionBlock(versionData: VersionDataVersionBlock) {
    versionInfoPersistence.apply {
      setLastReceivedVersionResult(versionData.current.status)
      setLastReceivedVersion(versionData.actual.value)
      setLastReceivedVersionActualDescription(versionData.actual.description)
      setLastReceivedVersionCurrentDescription(versionData.current.description)
      setLastReceivedVersionUrl(versionData.actual.storeLink)
      // Epoch milliseconds from the device clock at the moment of receipt.
      lastReceivedVersionTimestamp = Calendar.getInstance().timeInMillis
    }
  }

  /**
   * An unrecognised status gives Unknown. Blank store links become null, so consumers need only a
   * null check.
   */
  private fun versionInfoOf(
    status: String,
    actualVersion: String,
    actualDescription: String?,
    currentDescription: String?,
    url: String?
  ): VersionInfo {
    val storeLink = if (url.isNullOrBlank()) null else url
    return when (status) {
      VERSION_STATUS_ACTUAL -> VersionInfo.Actual
      VERSION_STATUS_MINOR -> VersionInfo.Minor
      VERSION_STATUS_MAJOR -> VersionInfo.Major(actualVersion, actualDescription, currentDescription, storeLink)
      VERSION_STATUS_CRITICAL -> VersionInfo.Critical(actualVersion, actualDescription, currentDescription, storeLink)
      else -> VersionInfo.Unknown
    }
  }

  /**
   * An empty stored list skips the network call. With associate, a duplicate snack id keeps the
   * last shown time. After a successful send the stored snacks are cleared.
   */
  override fun notifyIfNecessary(): Completable =
    appDatabase.shownSnacksDao
      .fetch()
      .filter { it.isNotEmpty() }
      .flatMapSingleElement { evs ->
        wallet.notifySnacksShown(evs.associate { it.snack_id to it.shown_timestamp })
      }
      .flatMapCompletable { Completable.fromAction { appDatabase.shownSnacksDao.clear() } }
      .observeOn(appSchedulers.ui)
      .subscribeOn(appSchedulers.io)

  /**
   * Save the IDs of shown snacks in case of a server error when sending them
   */
  override fun notifySnacksShown(snacks: Map<Int, Long>): Completable =
    wallet.notifySnacksShown(snacks)
      .observeOn(appSchedulers.io)
      .doOnError {
        // Each entry becomes one row, e.g. 3 to 1000L gives snack 3 shown at 1000. Database
        // failures are logged, not rethrown.
        try {
          appDatabase.shownSnacksDao.add(snacks.map { (id, shownTime) ->
            ShownSnackDB(snack_id = id, shown_timestamp = shownTime)
          })
        } catch (exception: Exception) {
          Timber.e(exception)
        }
      }
      .observeOn(appSchedulers.ui)
      .ignoreElement()

  override fun saveAccountPhone(phone: String) =
    walletPhonePersistence.savePhoneNumber(phone)

  override fun getAccountPhone(): String =
    walletPhonePersistence.phoneNumber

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
