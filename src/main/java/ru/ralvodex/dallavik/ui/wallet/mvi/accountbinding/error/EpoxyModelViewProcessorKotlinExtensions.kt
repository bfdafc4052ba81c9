/*
 * Generated Epoxy DSL entry that builds an ImageTitleDescriptionView model, applies the
 * initializer, and adds it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error

import com.airbnb.epoxy.ModelCollector

// Generated file. Do not modify.
fun ModelCollector.imageTitleDescriptionView(modelInitializer: ImageTitleDescriptionViewModelBuilder.() -> Unit)
  {
    add(ImageTitleDescriptionViewModel_()
      .apply(modelInitializer)
    )
  }
