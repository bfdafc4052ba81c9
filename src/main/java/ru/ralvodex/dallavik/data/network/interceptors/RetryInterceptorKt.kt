/*
 * RetryInterceptor treats status codes 500 to 599 as retryable server errors.
 */
@file:JvmName("RetryInterceptorKt")

package ru.ralvodex.dallavik.data.network.interceptors

internal val serverErrorRange = 500..599
