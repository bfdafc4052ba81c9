/*
 * Converts a failed call's Throwable into a NetworkError for another API, logging the message and
 * request first. An HttpException body is decoded into ApiErrorNetworkModel through the Retrofit
 * instance's registered converter. An errorCode of "InvalidVersion" yields InvalidFavouriteVersion
 * carrying the description and the user message. Any other non-null code yields Unknown with the
 * description. A missing or unreadable body returns the original exception. Connectivity failures
 * map to SSLError, NoConnection or TimeOut, and anything else is returned unchanged.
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

import ru.ralvodex.dallavik.data.network.models.ApiErrorNetworkModel
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError

import timber.log.Timber

class SparErrorConverter : (Retrofit, Throwable, Request) -> Throwable {
    override fun invoke(retrofit: Retrofit, error: Throwable, request: Request): Throwable {
        Timber.e(error.message + " :: " + request)
        return if (error is HttpException) {
            // If no registered factory converts ApiErrorNetworkModel, Retrofit throws
            // IllegalArgumentException here rather than falling back.
            val converter: Converter<ResponseBody, ApiErrorNetworkModel> =
                retrofit.responseBodyConverter(
                    ApiErrorNetworkModel::class.java,
                    arrayOf()
                )
            val exceptionBody =
                try {
                    error.response()?.errorBody()?.let { body ->
                        converter.convert(body)
                    }
                } catch (e: IOException) {
                    null
                }
            // A null errorCode covers three cases: no error body, an IOException while converting,
            // and a body without that field.
            if (exceptionBody?.errorCode == null) {
                Timber.d("failed to convert http exception to server error, returning an original one")
                error
            } else {
                // Exact, case-sensitive string match; "invalidversion" would fall to the Unknown
                // branch.
                if (exceptionBody.errorCode == "InvalidVersion") {
                    NetworkError.ServerError.InvalidFavouriteVersion(
                        exceptionBody.errorDescription,
                        exceptionBody.errorUserMessage,
                        error
                    )
                } else {
                    // errorUserMessage is carried only by the InvalidVersion branch; here just the
                    // description is kept.
                    NetworkError.ServerError.Unknown(exceptionBody.errorDescription, error)
                }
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
