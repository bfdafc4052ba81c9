/*
 * Inline builder helpers that add this package's Epoxy models inside a model-building block. Each
 * function creates a new model, runs the caller's initializer on it through its builder type, and
 * adds it to the receiver collector. Models reach the collector in the order the calls are made.
 * The initializer runs before add, so everything it sets, such as the id, is already in place when
 * the collector gets the model. Because the functions are inline, the initializer lambda is not
 * allocated as an object.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.dateHeaderModelView(modelInitializer: DateHeaderModelViewModelBuilder.() ->
        Unit) {
    // For example, dateHeaderModelView { id("h"); date(0L) } adds one header model whose id and
    // date were both set by the block.
    add(DateHeaderModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.operationErrorModelView(modelInitializer: OperationErrorModelViewModelBuilder.() ->
        Unit) {
    add(OperationErrorModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.operationShimmerListModelView(modelInitializer:
        OperationShimmerListModelViewModelBuilder.() ->
        Unit) {
    add(OperationShimmerListModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.operationShimmerModelView(modelInitializer:
        OperationShimmerModelViewModelBuilder.() ->
        Unit) {
    add(OperationShimmerModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.operationTitleModelView(modelInitializer: OperationTitleModelViewModelBuilder.() ->
        Unit) {
    add(OperationTitleModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.operationTitleShimmerModelView(modelInitializer:
        OperationTitleShimmerModelViewModelBuilder.() ->
        Unit) {
    add(OperationTitleShimmerModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.operationsFooterModelView(modelInitializer: OperationsFooterModelViewModelBuilder.() ->
        Unit) {
    add(OperationsFooterModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.transactionsHistoryInfoHolder(modelInitializer:
        TransactionsHistoryInfoHolderModelBuilder.() ->
        Unit) {
    add(TransactionsHistoryInfoHolderModel_().apply(modelInitializer))
}

public inline fun ModelCollector.transactionsHistoryModelView(modelInitializer:
        TransactionsHistoryModelViewModelBuilder.() ->
        Unit) {
    // Builds the same model type that OperationsEpoxyController creates directly in
    // buildItemModel, so both paths give the same row for the same props.
    add(TransactionsHistoryModelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.transactionsHistoryPlaceholder(modelInitializer:
        TransactionsHistoryPlaceholderModelBuilder.() ->
        Unit) {
    add(TransactionsHistoryPlaceholderModel_().apply(modelInitializer))
}
