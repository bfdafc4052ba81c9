/*
 * Epoxy builder helper that creates a SelectImageModelViewModel_, applies the caller's initializer
 * to it, and adds it to this collector.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.selectImageModelView(modelInitializer: SelectImageModelViewModelBuilder.() -> Unit) {
  add(
      SelectImageModelViewModel_()
          .apply(modelInitializer)
  )
}
