package ru.ralvodex.dallavik.domain.wallet.interceptor.di

import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.domain.wallet.interceptor.INTERCEPTOR_QUALIFIER
import ru.ralvodex.dallavik.domain.wallet.interceptor.WalletSettingsInterceptor
import toothpick.config.Module

class WalletSettingsInterceptorModule : Module() {
    /**
     * A named singleton, so every "interceptor" injection of WalletSettingsModel shares one instance.
     */
    init { bind(WalletSettingsModel::class.java).withName(INTERCEPTOR_QUALIFIER).to(WalletSettingsInterceptor::class.java).singleton() }
}
