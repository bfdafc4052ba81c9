/*
 * Converts a failed call's Throwable into a NetworkError for the wallet API, logging the message
 * and request first. An HttpException body is decoded by whichever converter the Retrofit instance
 * has registered for WalletApiErrorNetworkModel. Only a decoded body with a non-null error.code
 * becomes ServerError.Unknown; otherwise the original HttpException is returned. SSL, connect,
 * unknown-host and timeout failures map to ConnectivityError subtypes, and the rest pass through.
 */
package ru.ralvodex.dallavik.data.network.converters

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import okhttp3.Request
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit

import ru.ralvodex.dallavik.data.network.models.WalletApiErrorNetworkModel
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError

import timber.log.Timber

class RProcErrorConverter : (Retrofit, Throwable, Request) -> Throwable {
    override fun invoke(retrofit: Retrofit, error: Throwable, request: Request): Throwable {
        Timber.e(error.message + " :: " + request)
        return if (error is HttpException) {
            // With no annotations, Retrofit asks its converter factories in order; if none handles
            // the type, this call throws IllegalArgumentException out of invoke.
            val converter: Converter<ResponseBody, WalletApiErrorNetworkModel> =
                retrofit.responseBodyConverter(
                    WalletApiErrorNetworkModel::class.java,
                    arrayOf()
                )
            val exceptionBody =
                try {
                    error.response()?.errorBody()?.let { body ->
                        converter.convert(body)
                    }
                } catch (e: IOException) {
                    // Only IOException is absorbed here; other exception types thrown by the
                    // converter propagate out of invoke.
                    null
                }

            if (exceptionBody?.error?.code == null) {
                Timber.d("failed to convert http exception to server error, returning an original one")
                error
            } else {
                // The !! holds because the check above proved error.code non-null. A null
                // description falls back to "failed".
                NetworkError.ServerError.Unknown(
                    exceptionBody.error!!.description ?: "failed",
                    error
                )
            }
        } else if (error is SSLException) {
            NetworkError.ConnectivityError.SSLError(error)
        } else if (error is ConnectException || error is UnknownHostException) {
            NetworkError.ConnectivityError.NoConnection(error)
        } else if (error is SocketTimeoutException) {
            NetworkError.ConnectivityError.TimeOut(error)
        } else {
            error
        }
    }
}
