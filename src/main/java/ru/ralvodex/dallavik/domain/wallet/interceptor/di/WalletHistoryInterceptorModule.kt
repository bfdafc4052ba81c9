package ru.ralvodex.dallavik.domain.wallet.interceptor.di

import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel
import ru.ralvodex.dallavik.domain.wallet.interceptor.INTERCEPTOR_QUALIFIER
import ru.ralvodex.dallavik.domain.wallet.interceptor.WalletHistoryInterceptor
import toothpick.config.Module

class WalletHistoryInterceptorModule : Module() {
    /**
     * A named singleton, so every "interceptor" injection of WalletHistoryModel shares one instance.
     */
    init { bind(WalletHistoryModel::class.java).withName(INTERCEPTOR_QUALIFIER).to(WalletHistoryInterceptor::class.java).singleton() }
}
