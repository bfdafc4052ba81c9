/*
 * Supplies Kotlin builder functions for the list's Epoxy models. Each one creates the generated
 * model for one view class and runs the caller's block on it through the builder interface, which
 * exposes only the prop setters. It then adds the configured model to the collector, so a
 * controller can describe rows declaratively. The functions are inline, so the lambdas add no
 * extra object per call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import com.airbnb.epoxy.ModelCollector

/**
 * The model is added only after the initializer returns, so the id and props must be set inside
 * the block.
 */
public inline fun ModelCollector.confirmButtonModelView(modelInitializer: ConfirmButtonModelViewModelBuilder.() -> Unit) {
  val model = ConfirmButtonModelViewModel_()
  modelInitializer(model)
  this.add(model)
}

public inline fun ModelCollector.formPlaceholderModelView(modelInitializer: FormPlaceholderModelViewModelBuilder.() -> Unit) {
  val model = FormPlaceholderModelViewModel_()
  modelInitializer(model)
  this.add(model)
}

public inline fun ModelCollector.inputTextMaskModelView(modelInitializer: InputTextMaskModelViewModelBuilder.() -> Unit) {
  val model = InputTextMaskModelViewModel_()
  modelInitializer(model)
  this.add(model)
}

public inline fun ModelCollector.inputTextModelView(modelInitializer: InputTextModelViewModelBuilder.() -> Unit) {
  val model = InputTextModelViewModel_()
  modelInitializer(model)
  this.add(model)
}

public inline fun ModelCollector.pagingIndicatorModelView(modelInitializer: PagingIndicatorModelViewModelBuilder.() -> Unit) {
  val model = PagingIndicatorModelViewModel_()
  modelInitializer(model)
  this.add(model)
}

public inline fun ModelCollector.radioInputTextModelView(modelInitializer: RadioInputTextModelViewModelBuilder.() -> Unit) {
  val model = RadioInputTextModelViewModel_()
  modelInitializer(model)
  this.add(model)
}

public inline fun ModelCollector.simpleTextModelView(modelInitializer: SimpleTextModelViewModelBuilder.() -> Unit) {
  val model = SimpleTextModelViewModel_()
  modelInitializer(model)
  this.add(model)
}
