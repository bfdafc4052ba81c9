/*
 * Status codes 500 through 599, which ErrorInterceptor treats as retryable server errors.
 */
package com.galnedex.wallet.data.network.interceptors

val serverErrorRange = 500..599
