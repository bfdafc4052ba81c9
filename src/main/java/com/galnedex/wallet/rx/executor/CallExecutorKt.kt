/*
 * Turns Retrofit calls into RxJava sources that run the call when subscribed. asSingle unwraps the
 * body's data, and asCompletable checks only the HTTP status. Failures go through
 * bodyErrorToException, and thrown exceptions pass on as errors.
 */
package com.galnedex.wallet.rx.executor

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.ErrorBlock
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import unnamed.ErrorMessage

fun <T> Call<BaseWalletResponse<T>>.asSingle(): Single<T> =
    Single.create<T> { emitter ->
        try {
            // execute() blocks, so the call runs on whichever thread subscribes.
            val body = execute().body()
            val data = body?.data
            // A missing body and a body with null data both become errors, so the Single never
            // emits null.
            if (data != null) {
                emitter.onSuccess(data)
            } else {
                emitter.onError(bodyErrorToException(body?.error))
            }
        } catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

fun <T> Call<T>.asCompletable(): Completable =
    Completable.create { emitter ->
        try {
            val response = execute()
            if (!response.isSuccessful) {
                emitter.onError(bodyErrorToException(null))
                return@create
            }
            emitter.onComplete()
        } catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

@Throws(ErrorMessage::class)
fun bodyErrorToException(error: ErrorBlock?): ErrorMessage {
    if (error == null) {
        return ErrorMessage.Undefined()
    }

    return ErrorMessage.Undefined()
}
