/*
 * Generated Epoxy DSL entry that builds an AccountBindingModelView model, applies the initializer,
 * and adds it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.models

import com.airbnb.epoxy.ModelCollector

// Generated file. Do not modify.
fun ModelCollector.accountBindingModelView(modelInitializer: AccountBindingModelViewModelBuilder.() -> Unit)
  {
    add(AccountBindingModelViewModel_()
      .apply(modelInitializer)
    )
  }
