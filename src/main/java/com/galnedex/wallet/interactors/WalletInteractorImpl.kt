/*
 * Answers library version checks from the last server reply cached in WalletRepository, fetching
 * over the network when that cache is missing or incomplete. When the cache is complete but stale,
 * it refreshes in the background. It also reports shown snack notifications, clears version info
 * on a deprecated-version error, and pings the server. checkLibraryVersion reads the buyer, app
 * version and platform plus the cached fields; fetchVersionBlock writes them back with a timestamp
 * and a library marker. Snack reporting needs a session id from SessionManager.
 */
package com.galnedex.wallet.interactors

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galnedex.wallet.data.manager.session.SessionManager
import com.galnedex.wallet.data.network.NetworkService
import com.galnedex.wallet.data.network.dto.SnackNotification
import com.galnedex.wallet.data.network.dto.responses.VersionDataVersionBlock
import com.galnedex.wallet.data.repository.WalletRepository
import com.galnedex.wallet.domain.SnacksShownStatus
import com.galnedex.wallet.domain.VersionResult
import com.galnedex.wallet.kt.utils.WalletScopes
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import unnamed.ErrorMessage
import java.util.Calendar
import java.util.concurrent.TimeUnit

@FlowPreview
class WalletInteractorImpl(
    private val networkService: NetworkService,
    private val walletRepository: WalletRepository,
    private val sessionManager: SessionManager
) : WalletInteractor {

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * When a block comes back, stores its status, version, both descriptions, store link, the
     * current time and the library marker in the repository. A null response leaves the cache
     * untouched and returns null.
     */
    private suspend fun fetchVersionBlock(buyerId: Int, libraryVersion: String, platformVersion: String): VersionDataVersionBlock? {
        val response = networkService.checkLibraryVersion(buyerId, libraryVersion, platformVersion)
        val block = response?.version
        block?.also {
            walletRepository.lastReceivedVersionResult = it.current.status
            walletRepository.lastReceivedVersion = it.actual.value
            walletRepository.lastReceivedVersionActualDescription = it.actual.description
            walletRepository.lastReceivedVersionCurrentDescription = it.current.description
            walletRepository.lastReceivedVersionUrl = it.actual.storeLink
            walletRepository.lastReceiverVersionTimestamp = Calendar.getInstance().timeInMillis
            walletRepository.lastReceivedLibraryVersion = "1.6.0"
        }
        return block
    }

    override suspend fun checkLibraryVersion(cacheInterval: Long, cacheUnit: TimeUnit): VersionResult {
        val (buyerId, version, platformVersion) = walletRepository.run {
            Triple(buyerId, appVersion, platform)
        }

        // Cached fields are destructured from a five-element list as vars so a synchronous fetch
        // below can overwrite them.
        var (status, ver, actualDesc, currentDesc, url) = walletRepository.run {
            listOf(
                lastReceivedVersionResult,
                lastReceivedVersion,
                lastReceivedVersionActualDescription,
                lastReceivedVersionCurrentDescription,
                lastReceivedVersionUrl
            )
        }

        // The cache counts only when all five fields are non-blank and the stored marker equals
        // the one fetchVersionBlock writes.
        if (listOf(status, ver, actualDesc, currentDesc, url).all { it.isNullOrBlank().not() }
            && walletRepository.lastReceivedLibraryVersion == "1.6.0") {
            // A missing timestamp becomes epoch zero, so the cache then always counts as expired.
            val lastReceivedTime = walletRepository.lastReceiverVersionTimestamp.let {
                    Calendar.getInstance().apply { timeInMillis = it ?: 0L }
                }
            val cacheSeconds = cacheUnit.toSeconds(cacheInterval).toInt()
            // E.g. interval 1 hour, fetched 2 hours ago: now minus 1 hour is after the fetch time,
            // so a refresh is launched, while this call still returns the cached status.
            val cacheTime = Calendar.getInstance().apply {
                add(Calendar.SECOND, -cacheSeconds)
            }
            // cached data is expired: refresh it in the background
            if (cacheTime.before(lastReceivedTime).not()) {
                WalletScopes.io.launch {
                    fetchVersionBlock(buyerId, version, platformVersion)
                }
            }
        } else {
            // No usable cache, so fetch and wait; if the response is null, the cached values stay
            // and decide the result.
            fetchVersionBlock(buyerId, version, platformVersion)?.also {
                status = it.current.status
                ver = it.actual.value
                actualDesc = it.actual.description
                currentDesc = it.current.description
                url = it.actual.storeLink
            }
        }

        // An unrecognised or null status yields UNKNOWN; major and critical carry the version
        // (empty if null) plus the descriptions and link.
        val result = when (status) {
            "actual" -> VersionResult.ACTUAL
            "minor" -> VersionResult.MINOR
            "major" -> VersionResult.MAJOR(ver.orEmpty(), actualDesc, currentDesc, url)
            "critical" -> VersionResult.CRITICAL(ver.orEmpty(), actualDesc, currentDesc, url)
            else -> VersionResult.UNKNOWN
        }
        Log.v("WalletInteractor", "library check result = $result")
        return result
    }

    /**
     * Throws NotAuthorized without a session id; sends all id/timestamp pairs in one request and
     * maps each returned entry to id and status.
     */
    override suspend fun notifySnacksShown(shownSnacks: Map<Int, Long>): List<SnacksShownStatus> {
        val token = sessionManager.sessionId ?: run {
            throw ErrorMessage.Client.NotAuthorized()
        }
        return shownSnacks.map { (id, timestamp) ->
            SnackNotification(id, timestamp)
        }.let {
            networkService.notifySnacksShown(token, it)
        }.let { notificationStatus ->
            notificationStatus.snacks.map {
                SnacksShownStatus(it.id, it.status)
            }
        }
    }

    /**
     * Only a deprecated-library-version error clears the stored version info; every other error is
     * ignored.
     */
    override fun onCustomError(error: Throwable) {
        when (error) {
            is ErrorMessage.Server.LibraryVersionDeprecated -> walletRepository.clearVersionInfo()
        }
    }

    override suspend fun ping() {
        networkService.ping()
    }
}
