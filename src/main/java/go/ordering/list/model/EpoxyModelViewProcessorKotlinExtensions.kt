/*
 * Each function lets an Epoxy model-building block add one view model to a ModelCollector. It
 * creates a fresh generated model, runs the caller's builder lambda on it, and then adds it. The
 * model and builder types come from the @ModelView classes in this package. Every function follows
 * the same three steps and differs only in the model type it creates.
 */
package go.ordering.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.orderCreationListElementModelView(modelInitializer: OrderCreationListElementModelViewModelBuilder.() -> Unit) {
    // apply runs the initializer on the new model and returns that same instance, so add receives
    // it already configured. A model built this way is added once per call; no earlier model is
    // reused.
    add(OrderCreationListElementModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationSelectableElementModelView(modelInitializer: OrderCreationSelectableElementModelViewModelBuilder.() -> Unit) {
    add(OrderCreationSelectableElementModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationPackageModelView(modelInitializer: OrderCreationPackageModelViewModelBuilder.() -> Unit) {
    add(OrderCreationPackageModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationAddressModelView(modelInitializer: OrderCreationAddressModelViewModelBuilder.() -> Unit) {
    add(OrderCreationAddressModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationPaymentMethodModel(modelInitializer: OrderCreationPaymentMethodModelModelBuilder.() -> Unit) {
    add(OrderCreationPaymentMethodModelModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationCustomerInputModel(modelInitializer: OrderCreationCustomerInputModelModelBuilder.() -> Unit) {
    add(OrderCreationCustomerInputModelModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationAddCustomerButtonModel(modelInitializer: OrderCreationAddCustomerButtonModelModelBuilder.() -> Unit) {
    add(OrderCreationAddCustomerButtonModelModel_().apply(modelInitializer))
}

fun ModelCollector.goShoppingCartInfoPlaceholderModelView(modelInitializer: GoShoppingCartInfoPlaceholderModelViewModelBuilder.() -> Unit) {
    add(GoShoppingCartInfoPlaceholderModelViewModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationDialogError(modelInitializer: OrderCreationDialogErrorModelBuilder.() -> Unit) {
    add(OrderCreationDialogErrorModel_().apply(modelInitializer))
}

fun ModelCollector.orderCreationCustomersPlaceholder(modelInitializer: OrderCreationCustomersPlaceholderModelBuilder.() -> Unit) {
    add(OrderCreationCustomersPlaceholderModel_().apply(modelInitializer))
}

/**
 * The builder reaches GoCommentInputView's callback prop, so a text listener set in this lambda
 * ends up in that view's setTextChangedListener.
 */
fun ModelCollector.goCommentInputView(modelInitializer: GoCommentInputViewModelBuilder.() -> Unit) {
    add(GoCommentInputViewModel_().apply(modelInitializer))
}
