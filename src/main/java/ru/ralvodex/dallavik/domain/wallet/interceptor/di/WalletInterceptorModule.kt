package ru.ralvodex.dallavik.domain.wallet.interceptor.di

import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.interceptor.INTERCEPTOR_QUALIFIER
import ru.ralvodex.dallavik.domain.wallet.interceptor.WalletInterceptor
import toothpick.config.Module

class WalletInterceptorModule : Module() {
    /**
     * A named singleton, so every "interceptor" injection of WalletModel shares one instance.
     */
    init { bind(WalletModel::class.java).withName(INTERCEPTOR_QUALIFIER).to(WalletInterceptor::class.java).singleton() }
}
