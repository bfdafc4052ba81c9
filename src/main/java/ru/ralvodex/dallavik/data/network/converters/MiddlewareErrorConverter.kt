/*
 * Turns a failed middleware call's Throwable into a NetworkError, taking the Retrofit instance,
 * the error and the request, and logs the message and request first. HTTP errors are split by
 * status. For 400, the error body is parsed with a Moshi adapter for MiddlewareErrorNM. 401 and
 * 426 get fixed messages, and any other code becomes ServerError.Unknown. SSL, connect,
 * unknown-host and timeout failures become ConnectivityError subtypes, and any other throwable is
 * returned as it is.
 */
package ru.ralvodex.dallavik.data.network.converters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import okhttp3.Request

import retrofit2.HttpException
import retrofit2.Retrofit

import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareErrorNM
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError

import timber.log.Timber

class MiddlewareErrorConverter : ((Retrofit, Throwable, Request) -> Throwable) {

    /**
     * Built once per converter with the reflection-based Kotlin factory, independent of the
     * converters registered on Retrofit.
     */
    private val errorAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
        .build()
        .adapter(MiddlewareErrorNM::class.java)

    override fun invoke(retrofit: Retrofit, throwable: Throwable, request: Request): Throwable {
        Timber.e(throwable.message + " :: " + request)
        var result = throwable
        result = when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    400 -> {
                        // A missing body gives null fields, and a malformed body that makes fromJson
                        // throw is treated the same way.
                        val errorCode = throwable.response()?.errorBody()?.source()?.let { source ->
                            try {
                                errorAdapter.fromJson(source)
                            } catch (e: Exception) {
                                Timber.e(e)
                                null
                            }
                        }
                        // The names are crossed: description holds the trimmed error.code and
                        // codeMesasge holds error.description. Both are passed to BadRequest in
                        // that order. Example: code " E1 " with no description gives "E1" and "".
                        val description = errorCode?.error?.code?.trim() ?: ""
                        val codeMesasge = errorCode?.error?.description ?: ""
                        val bad400 = NetworkError.ServerError.BadRequest(description, codeMesasge, throwable)

                        // If both BadRequest fields are blank, as with an empty body, a parse
                        // failure, or a code that is only whitespace, the generic Unknown error
                        // replaces it.
                        if (bad400.errorCode.isBlank() && bad400.description.isBlank()) {
                            NetworkError.ServerError.Unknown("Неизвестная ошибка", throwable)
                        } else {
                            bad400
                        }
                    }
                    401 -> {
                        // 401 and 426 ignore the response body entirely and keep only the original
                        // exception as the cause.
                        NetworkError.ServerError.Unknown("Идентификатор сессии устарел или некорректный", throwable)
                    }
                    426 -> {
                        NetworkError.ServerError.Unknown("Параметры не соответствуют текущей версии метода", throwable)
                    }
                    else -> {
                        NetworkError.ServerError.Unknown("Неизвестная ошибка", throwable)
                    }
                }
            }
            is SSLException -> {
                NetworkError.ConnectivityError.SSLError(throwable)
            }
            is ConnectException, is UnknownHostException -> {
                NetworkError.ConnectivityError.NoConnection(throwable)
            }
            is SocketTimeoutException -> {
                NetworkError.ConnectivityError.TimeOut(throwable)
            }
            else -> {
                // Anything not matched above, network-related or not, is passed through unchanged
                // for the caller to handle.
                throwable
            }
        }

        return result
    }
}
