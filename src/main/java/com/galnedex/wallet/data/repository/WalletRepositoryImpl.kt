/*
 * Keeps the wallet session in SharedPreferences, reading the key on every get, and a null value
 * given to a setter removes the key so later reads return null. Ints and strings go through the
 * local asInt, asString, setInt and setString helpers, and objects are stored as Gson JSON.
 * Timestamps and the version, FAQ-timestamp and experiment fields go through AuthSetting. Besides
 * the config values, the in-memory state is the decoded server key cache, which the raw-key setter
 * invalidates, and the device-update flow. clear() resets the session fields and then calls
 * clearVersionInfo().
 */
package com.galnedex.wallet.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnedex.wallet.crypt.RSAKeyConverter
import com.galnedex.wallet.crypt.fromBase64
import com.galnedex.wallet.data.repository.auto.AuthSetting
import com.galnedex.wallet.domain.Config
import com.galnedex.wallet.domain.Faq
import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.domain.WalletAccount
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import kotlinx.coroutines.flow.MutableStateFlow

class WalletRepositoryImpl(
    private val preferences: SharedPreferences,
    internal val gson: Gson,
    config: Config
) : WalletRepository {
    /**
     * Null until serverPublicKey is read while a raw key is stored, and set back to null by every
     * write of serverPublicKeyRawString.
     */
    private var serverPublicKeyCache: RSAPublicKey? = null

    /**
     * Copied from config once at construction and never written to preferences.
     */
    override val buyerId = config.buyerId
    override val appVersion = config.appVersion
    override val platform = config.platform

    /**
     * Kept only in memory and starts false for each new instance, so it is neither persisted nor
     * reset by clear().
     */
    override val needUpdateUserDevice: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Leaves fundingInfo, fundingInfoTimestamp, the experiment fields and needUpdateUserDevice as
     * they are. Setting the raw key to null also empties the decoded key cache, so serverPublicKey
     * returns null afterwards.
     */
    override fun clear() {
        userId = null
        account = null
        authorizedPhone = null
        serverPublicKeyRawString = null
        serverPublicKeyId = null
        clearVersionInfo()
    }

    /**
     * Also drops the cached FAQ and its timestamp, not only the version fields.
     */
    override fun clearVersionInfo() {
        lastReceivedVersion = null
        lastReceivedVersionActualDescription = null
        lastReceivedVersionCurrentDescription = null
        lastReceivedVersionResult = null
        lastReceivedVersionUrl = null
        lastReceiverVersionTimestamp = null
        lastReceivedLibraryVersion = null
        lastReceivedFaq = null
        lastReceivedFaqTimestamp = null
    }

    /**
     * Held as a JSON string, and each read parses it anew, so changes made to a returned object
     * are not saved until it is assigned back.
     */
    override var account: WalletAccount?
        get() = preferences.asObject<WalletAccount>("account")
        set(value) {
            preferences.setObject("account", value)
        }

    override var fundingInfo: FundingInfo?
        get() = preferences.asObject<FundingInfo>("funding")
        set(value) {
            preferences.setObject("funding", value)
        }

    override var lastReceivedFaq: Faq?
        get() = preferences.asObject<Faq>("lastReceivedFaq")
        set(value) {
            preferences.setObject("lastReceivedFaq", value)
        }

    // Decoded once from the stored base64 PKCS#1 key and cached until the raw key is written again
    override val serverPublicKey: PublicKey?
        get() {
            serverPublicKeyCache = serverPublicKeyCache
                ?: serverPublicKeyRawString?.run { RSAKeyConverter.decodePKCS1PublicKey(fromBase64()) }
            return serverPublicKeyCache
        }

    override var serverPublicKeyRawString: String?
        get() = preferences.asString("serverPublicKeyRawString")?.takeUnless { it.isBlank() }
        set(value) {
            preferences.setString("serverPublicKeyRawString", value)
            // Any write drops the cache, so the next read decodes the key now stored.
            serverPublicKeyCache = null
        }

    override var serverPublicKeyId: Int?
        get() = preferences.asInt("serverPublicKeyId")
        set(value) {
            preferences.setInt("serverPublicKeyId", value)
        }

    /**
     * The preference key is lastReceivedUserId, not the property name.
     */
    override var userId: Int?
        get() = preferences.asInt("lastReceivedUserId")
        set(value) {
            preferences.setInt("lastReceivedUserId", value)
        }

    override var authorizedPhone: String?
        get() = preferences.asString("lastAuthorizedPhone")?.takeUnless { it.isBlank() }
        set(value) {
            preferences.setString("lastAuthorizedPhone", value)
        }

    /**
     * Read and written through AuthSetting under its own key instead of the local helpers.
     */
    override var fundingInfoTimestamp: Long?
        get() = AuthSetting("lastReceivedFunding").asLong(preferences)
        set(value) {
            AuthSetting("lastReceivedFunding").set(preferences, value)
        }

    override var lastReceivedExperiment: String?
        get() = AuthSetting("lastReceivedExperiment").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedExperiment").set(preferences, value)
        }

    override var lastReceivedExperimentTimestamp: Long?
        get() = AuthSetting("lastReceivedExperimentTimestamp").asLong(preferences)
        set(value) {
            AuthSetting("lastReceivedExperimentTimestamp").set(preferences, value)
        }

    override var lastReceivedFaqTimestamp: Long?
        get() = AuthSetting("lastReceivedFaqTimestamp").asLong(preferences)
        set(value) {
            AuthSetting("lastReceivedFaqTimestamp").set(preferences, value)
        }

    override var lastReceivedLibraryVersion: String?
        get() = AuthSetting("lastReceivedLibraryVersion").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedLibraryVersion").set(preferences, value)
        }

    override var lastReceivedVersion: String?
        get() = AuthSetting("lastReceivedVersion").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedVersion").set(preferences, value)
        }

    override var lastReceivedVersionActualDescription: String?
        get() = AuthSetting("lastReceivedVersionActualDescription").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedVersionActualDescription").set(preferences, value)
        }

    override var lastReceivedVersionCurrentDescription: String?
        get() = AuthSetting("lastReceivedVersionCurrentDescription").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedVersionCurrentDescription").set(preferences, value)
        }

    override var lastReceivedVersionResult: String?
        get() = AuthSetting("lastReceivedVersionResult").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedVersionResult").set(preferences, value)
        }

    override var lastReceivedVersionUrl: String?
        get() = AuthSetting("lastReceivedVersionUrl").asString(preferences)
        set(value) {
            AuthSetting("lastReceivedVersionUrl").set(preferences, value)
        }

    override var lastReceiverVersionTimestamp: Long?
        get() = AuthSetting("lastReceiverVersionTimestamp").asLong(preferences)
        set(value) {
            AuthSetting("lastReceiverVersionTimestamp").set(preferences, value)
        }

    /**
     * With applyNow true, the edit goes out through apply(), which updates the in-memory
     * preferences at once and writes to disk in the background; the receiver is returned for
     * chaining.
     */
    internal fun SharedPreferences.setInt(name: String, value: Int?, applyNow: Boolean = true): SharedPreferences {
        edit().apply {
            // putInt returns the editor, which is never null, so remove runs only when value is
            // null.
            value?.let { putInt(name, value) } ?: remove(name)
            if (applyNow) {
                apply()
            }
        }
        return this
    }

    /**
     * Reified T lets the anonymous TypeToken capture the full type at each call site, so Gson can
     * rebuild generic types, and a missing key returns null without calling Gson.
     */
    internal inline fun <reified T> SharedPreferences.asObject(name: String): T? {
        if (!contains(name)) {
            return null
        }
        val json: String = getString(name, "") ?: ""
        return gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    }

    internal fun SharedPreferences.setString(name: String, value: String?, applyNow: Boolean = true): SharedPreferences {
        edit().apply {
            value?.let { putString(name, value) } ?: remove(name)
            if (applyNow) {
                apply()
            }
        }
        return this
    }

    /**
     * Turns a non-null value into JSON with the shared Gson and stores it as a string, the form
     * asObject reads back, while null removes the key.
     */
    internal fun <T> SharedPreferences.setObject(
        name: String,
        value: T?,
        applyNow: Boolean = true
    ): SharedPreferences {
        edit().apply {
            value?.let {
                putString(name, gson.toJson(value))
            } ?: remove(name)
            if (applyNow) {
                apply()
            }
        }
        return this
    }

    /**
     * The contains() check separates a missing key from a stored value, so a stored 0 reads back
     * as 0 and only an absent key gives null.
     */
    internal fun SharedPreferences.asInt(name: String, default: Int = 0): Int? =
        if (contains(name)) getInt(name, default) else null

    /**
     * Uses the same presence check for strings, and the getters above add their own blank-to-null
     * step.
     */
    internal fun SharedPreferences.asString(name: String, default: String = ""): String? =
        if (contains(name)) getString(name, default) else null
}
