/*
 * Retrofit call-adapter factory that wraps the stock RxJava2 factory so that errors from the calls
 * it adapts pass through a caller-supplied converter before reaching subscribers. get asks the
 * delegate for an adapter and wraps it in ErrorMappingCallAdapter. adapt lets the delegate build
 * the reactive type, then attaches an error handler that converts the throwable using the Retrofit
 * instance and the call's request. Return types the delegate rejects get null, which lets Retrofit
 * try the next factory.
 */
package ru.ralvodex.dallavik.data.network.adapters

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.lang.reflect.Type
import okhttp3.Request
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class RxJava2CallAdapterFactory private constructor(
        private val delegate: CallAdapter.Factory,
        private val errorConverter: (Retrofit, Throwable, Request) -> Throwable
) : CallAdapter.Factory() {
        companion object {
                /**
                 * Builds the stock RxJava2 factory with the given scheduler, so calls subscribe on
                 * it, and wraps that factory with the converter.
                 */
                fun createWithScheduler(
                        scheduler: Scheduler,
                        errorConverter: (Retrofit, Throwable, Request) -> Throwable
                ): CallAdapter.Factory {
                        val delegate = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(scheduler)
                        return RxJava2CallAdapterFactory(delegate, errorConverter)
                }
        }

        override fun get(
                returnType: Type,
                annotations: Array<Annotation>,
                retrofit: Retrofit
        ): CallAdapter<*, *>? {
                val adapter = delegate.get(returnType, annotations, retrofit)

                if (adapter != null) {
                        @Suppress("UNCHECKED_CAST")
                        return ErrorMappingCallAdapter(retrofit, adapter as CallAdapter<Any, Any>, errorConverter)
                }

                return null
        }

        class ErrorMappingCallAdapter<R, T>(
                internal val retrofit: Retrofit,
                private val adapter: CallAdapter<R, T>,
                private val errorConverter: (Retrofit, Throwable, Request) -> Throwable
        ) : CallAdapter<R, T> {

                /**
                 * Keeps the delegate's response type, so bodies are parsed as before and only the
                 * error path changes.
                 */
                override fun responseType(): Type = adapter.responseType()

                override fun adapt(call: Call<R>): T {
                        // The delegate decides the reactive type; a Flowable or any other type
                        // falls to the else branch and throws when adapt is called.
                        val response = adapter.adapt(call)
                        // each reactive type re-emits its error after passing it through the converter
                        val adapted = when (response) {
                                is Single<*> -> (response as Single<*>).onErrorResumeNext { error: Throwable ->
                                        Single.error(errorConverter(retrofit, error, call.request()))
                                }
                                is Completable -> (response as Completable).onErrorResumeNext { error: Throwable ->
                                        Completable.error(errorConverter(retrofit, error, call.request()))
                                }
                                is Observable<*> -> (response as Observable<*>).onErrorResumeNext { error: Throwable ->
                                        Observable.error(errorConverter(retrofit, error, call.request()))
                                }
                                is Maybe<*> -> (response as Maybe<*>).onErrorResumeNext { error: Throwable ->
                                        Maybe.error(errorConverter(retrofit, error, call.request()))
                                }
                                else -> throw IllegalStateException("unknown reactive return type in adapter: $response")
                        }
                        // The unchecked cast holds because each branch returns the same reactive
                        // type that the delegate produced.
                        @Suppress("UNCHECKED_CAST")
                        return adapted as T
                }
        }
}
