/*
 * Toothpick module binding UpreadModel, named "interceptor", to a single shared UpreadInterceptor
 * instance.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor.di

import ru.ralvodex.dallavik.domain.wallet.UpreadModel
import ru.ralvodex.dallavik.domain.wallet.interceptor.UpreadInterceptor
import toothpick.config.Module

class UpreadInterceptorModule : Module() {
    init { bind(UpreadModel::class.java).withName("interceptor").to(UpreadInterceptor::class.java).singleton() }
}
