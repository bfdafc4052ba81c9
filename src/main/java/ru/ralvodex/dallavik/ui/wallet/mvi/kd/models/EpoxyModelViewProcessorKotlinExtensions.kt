/*
 * Gives an Epoxy ModelCollector one DSL call per view model: each call creates a fresh generated
 * model, runs the caller's builder block on it to set props, and adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.kdPayInfoModelView(modelInitializer: KdPayInfoModelViewModelBuilder.() -> Unit) = add(KdPayInfoModelViewModel_().apply(modelInitializer))

inline fun ModelCollector.walletErrorModelView(modelInitializer: WalletErrorModelViewModelBuilder.() -> Unit) = add(WalletErrorModelViewModel_().apply(modelInitializer))

inline fun ModelCollector.walletUnavailableModelView(modelInitializer: WalletUnavailableModelViewModelBuilder.() -> Unit) = add(WalletUnavailableModelViewModel_().apply(modelInitializer))
