/*
 * Turns failed HTTP responses into thrown ErrorMessage values, and retries server errors and
 * timeouts first. intercept returns a successful response unchanged. A 5xx response or a timeout
 * is retried by sleeping intervalMills and executing a clone of the call, for as long as the
 * shared retryCount is below numberRetries. Any other failure, and a bad response once the limit
 * is reached, has its body parsed as BaseWalletResponse and passed to toErrorMessage. JSON
 * failures become BadServerResponse and other exceptions become NoInternetException, while
 * ErrorMessage errors are passed to onCustomError before being rethrown.
 */
package com.galnedex.wallet.data.network.interceptors

import android.util.Log
import android.util.MalformedJsonException

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse

import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

import unnamed.ErrorMessage

class ErrorInterceptor(
    private val gson: Gson,
    private val onCustomError: (Throwable) -> Unit,
    private val numberRetries: Int,
    private val intervalMills: Long
) : Interceptor {

    /**
     * Counts retries across every request through this instance; a successful response or a failure
     * that is not retried resets it to zero.
     */
    private var retryCount = 0

    /**
     * Chooses the ErrorMessage subtype by HTTP status first and by server error code second. For
     * example, 401 with "UserIsNotConfirmed" gives NotConfirmed, and 401 with any other code gives
     * NotAuthorized. Unlisted statuses give Client.Other. Server subtypes and Client.Other take
     * the code first, while the other Client subtypes take the message first.
     */
    fun toErrorMessage(httpCode: Int, errorCode: String, errorMessage: String,
                                 response: BaseWalletResponse<JsonElement?>): ErrorMessage {
        return when (httpCode) {
            403 -> when {
                errorCode == "CriticalVersionForbidden" -> ErrorMessage.Server.LibraryVersionDeprecated(errorCode, errorMessage)
                errorCode == "UserIsNotConfirmed" -> ErrorMessage.Client.NotConfirmed(errorMessage, errorCode)
                else -> ErrorMessage.Client.AccessDenied(errorMessage, errorCode)
            }
            404 -> ErrorMessage.Client.NoAccount(errorMessage, errorCode)
            401 -> {
                if (errorCode == "UserIsNotConfirmed")
                    ErrorMessage.Client.NotConfirmed(errorMessage, errorCode)
                else
                    ErrorMessage.Client.NotAuthorized(errorMessage, errorCode)
            }
            500 -> ErrorMessage.Server.InternalServerError(errorCode, errorMessage)
            422 -> {
                val data = response.data
                val dataStr = "$data"
                // The data element is turned back into a JSON string and parsed as
                // FormDraftResponse. When data is null, the string is "null" and Gson returns
                // null, which leads to Client.Other.
                val formDraftType = object : TypeToken<FormDraftResponse>() {}.type
                val formDraftResponse: FormDraftResponse? = gson.fromJson<FormDraftResponse>(
                    dataStr,
                    formDraftType
                )
                if (formDraftResponse == null)
                    ErrorMessage.Client.Other(errorCode, errorMessage)
                else
                    ErrorMessage.Client.NotValidFormData(errorMessage, errorCode, data = formDraftResponse)
            }
            else -> ErrorMessage.Client.Other(errorCode, errorMessage)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Set only on the retry path, so an ErrorMessage coming out of the cloned call is rethrown
        // without being reported to onCustomError here.
        var retried = false
        return try {
            val request = chain.request()
            val response = try {
                // The non-local return hands a 2xx response straight back and resets the counter,
                // so the code below runs only for responses that did not succeed.
                chain.proceed(request).apply {
                    if (isSuccessful) {
                        retryCount = 0
                        return this
                    }
                }
            } catch (e: SocketTimeoutException) {
                // A timeout becomes a null response, so it takes the same retry path as a 5xx
                // status.
                null
            }
            // Server errors and timeouts are retried until the retry limit is reached
            val isBadResponse = response?.code in serverErrorRange || response == null
            // A bad response is retried while retryCount is below numberRetries. Once the count
            // reaches the limit, the next bad response is parsed and thrown instead.
            if (isBadResponse && retryCount < numberRetries) {
                Log.e("RETRY", "Request is not successful - ${response?.body}")
                Thread.sleep(intervalMills)
                retryCount++
                response?.close()
                retried = true
                // Whatever the cloned call returns becomes this interceptor's result.
                chain.call().clone().execute()
            } else {
                retryCount = 0
                val baseResponseType = object : TypeToken<BaseWalletResponse<JsonElement?>?>() {}.type
                // The finally block closes the body whether parsing succeeds or throws.
                val withData: BaseWalletResponse<JsonElement?> = try {
                    gson.fromJson<BaseWalletResponse<JsonElement?>>(response?.body?.charStream(), baseResponseType)
                } finally {
                    response?.close()
                }
                // Missing error fields become empty strings, so toErrorMessage always gets
                // non-null text.
                val errorCode = withData.error?.code ?: ""
                val errorMessage = withData.error?.userMessage ?: ""
                // When no response exists, 400 is used as the status.
                throw toErrorMessage(response?.code ?: 400, errorCode, errorMessage, withData)
            }
        } catch (e: MalformedJsonException) {
            throw ErrorMessage.Server.BadServerResponse(message = e.message ?: "", cause = e)
        } catch (e: IllegalStateException) {
            throw ErrorMessage.Server.BadServerResponse(message = e.message ?: "", cause = e)
        } catch (e: JsonSyntaxException) {
            throw ErrorMessage.Server.BadServerResponse(message = e.message ?: "", cause = e)
        } catch (e: ErrorMessage) {
            if (!retried) onCustomError(e)
            throw e
        } catch (e: Exception) {
            throw ErrorMessage.NoInternetException("", originalException = e)
        }
    }
}
