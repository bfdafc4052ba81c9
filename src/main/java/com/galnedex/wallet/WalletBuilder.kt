/*
 * Collects wallet settings through chainable setters and turns them into a T in build, which
 * checks the required values and then calls the subclass's create. The values live in public vars,
 * so they can also be assigned directly; build reads them only when called.
 */
package com.galnedex.wallet

import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException

import javax.crypto.NoSuchPaddingException

import unnamed.ErrorMessage

abstract class WalletBuilder<out T> {
    /**
     * Required by build, like platform and appVersion; screenSize is the only value that may stay
     * null all the way into create.
     */
    var buyerId: Int? = null
    var numberRetries: Int? = null
    var retriesIntervalMills: Long? = null
    var platform: String? = null
    var screenSize: String? = null
    var appVersion: String? = null

    /**
     * Each setter stores its value and returns this so calls chain, but the declared return type
     * is WalletBuilder<T>, not the subclass.
     */
    fun setBuyerId(buyerId: Int): WalletBuilder<T> {
        this.buyerId = buyerId
        return this
    }

    fun setRetriesIntervalMills(retriesIntervalMills: Long?): WalletBuilder<T> {
        this.retriesIntervalMills = retriesIntervalMills
        return this
    }

    fun setNumberRetries(numberRetries: Int?): WalletBuilder<T> {
        this.numberRetries = numberRetries
        return this
    }
    fun setPlatform(platform: String): WalletBuilder<T> {
        this.platform = platform
        return this
    }

    fun setScreenSize(screenSize: String?): WalletBuilder<T> {
        this.screenSize = screenSize
        return this
    }

    fun setAppVersion(appVersion: String): WalletBuilder<T> {
        this.appVersion = appVersion
        return this
    }

    /**
     * build does not catch these checked exceptions, so they surface from build.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    abstract fun create(
        buyerId: Int,
        platform: String,
        appVersion: String,
        screenSize: String?,
        numberRetries: Int,
        intervalMills: Long
    ): T

    /**
     * A missing buyerId, platform or appVersion throws the matching ErrorMessage.Client error
     * before create runs. Example: setBuyerId(5).setPlatform(p).setAppVersion(v).build() calls
     * create(5, p, v, null, 3, 100).
     */
    fun build(): T {
        val buyerId = this.buyerId ?: throw ErrorMessage.Client.NoBuyerId()
        val platform = this.platform ?: throw ErrorMessage.Client.NoPlatform()
        val screenSize = this.screenSize
        val appVersion = this.appVersion ?: throw ErrorMessage.Client.NoAppVersion()
        // Null falls back to 3 retries and a 100 ms interval. Passing null to setNumberRetries or
        // setRetriesIntervalMills therefore restores these defaults.
        val retries = this.numberRetries ?: 3
        val retryTimeoutInMills = this.retriesIntervalMills ?: 100
        return create(
            buyerId,
            platform,
            appVersion,
            screenSize,
            retries,
            retryTimeoutInMills
        )
    }
}
