/*
 * Adds a bank row model to the collector after the caller configures it through its builder.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bankItemModelView(
        modelInitializer: BankItemModelViewModelBuilder.() -> Unit
) {
    val model = BankItemModelViewModel_()
    modelInitializer(model)
    add(model)
}
