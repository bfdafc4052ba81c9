/*
 * Gives each order-detail row type a builder-style function on ModelCollector, so rows can be
 * declared inside a model-building block. Every function creates a new model object, runs the
 * caller's lambda on it to set its properties, and adds it to the collector. Rows end up in the
 * order these calls are made.
 */
package go.orderdetail.list.model

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs before add, so every property it sets is already on the model when the collector
 * receives it. An empty lambda adds a model with only its defaults.
 */
fun ModelCollector.goOrderDetailButton(modelInitializer: GoOrderDetailButtonModelBuilder.() -> Unit) {
    add(GoOrderDetailButtonModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderDetailEvaluation(modelInitializer: GoOrderDetailEvaluationModelBuilder.() -> Unit) {
    add(GoOrderDetailEvaluationModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderDetailEvaluationBanner(modelInitializer: GoOrderDetailEvaluationBannerModelBuilder.() -> Unit) {
    add(GoOrderDetailEvaluationBannerModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderInfoBlockView(modelInitializer: GoOrderInfoBlockViewModelBuilder.() -> Unit) {
    add(GoOrderInfoBlockViewModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderItemView(modelInitializer: GoOrderItemViewModelBuilder.() -> Unit) {
    add(GoOrderItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderProgressView(modelInitializer: GoOrderProgressViewModelBuilder.() -> Unit) {
    add(GoOrderProgressViewModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderReplacementOptionView(modelInitializer: GoOrderReplacementOptionViewModelBuilder.() -> Unit) {
    add(GoOrderReplacementOptionViewModel_().apply(modelInitializer))
}

fun ModelCollector.goOrderTitleView(modelInitializer: GoOrderTitleViewModelBuilder.() -> Unit) {
    add(GoOrderTitleViewModel_().apply(modelInitializer))
}
