package ru.ralvodex.dallavik.domain.wallet.interceptor.di

import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.domain.wallet.interceptor.INTERCEPTOR_QUALIFIER
import ru.ralvodex.dallavik.domain.wallet.interceptor.BankBindingInterceptor
import toothpick.config.Module

class BankBindingInterceptorModule : Module() {
    /**
     * A named singleton, so every "interceptor" injection of BankBindingModel shares one instance.
     */
    init { bind(BankBindingModel::class.java).withName(INTERCEPTOR_QUALIFIER).to(BankBindingInterceptor::class.java).singleton() }
}
