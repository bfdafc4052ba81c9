/*
 * Toothpick module that binds the wallet client, cached as one instance.
 */
package ru.ralvodex.dallavik.modules

import com.galnedex.wallet.rx.WalletRx
import toothpick.config.Module

class WalletModule : Module() {
    init {
        bind(WalletRx::class.java)
            .toProvider(WalletProvider::class.java)
            .providesSingleton()
    }
}
