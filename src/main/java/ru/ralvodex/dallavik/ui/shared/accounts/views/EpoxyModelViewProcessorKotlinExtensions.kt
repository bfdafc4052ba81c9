/*
 * Kotlin DSL helpers that build the generated Epoxy models of the account views inside a
 * ModelCollector, such as a controller's model-building block. Each helper creates a fresh
 * generated model and runs the caller's initializer on it through its builder interface. It then
 * adds the model to the collector, so the id and props must be set inside the lambda.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import com.airbnb.epoxy.ModelCollector

/**
 * Because the function is inline, the initializer lambda is not allocated as an object on each
 * call.
 */
inline fun ModelCollector.informationNotificationView(modelInitializer: InformationNotificationViewModelBuilder.() -> Unit) {
    add(InformationNotificationViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.invitationView(modelInitializer: InvitationViewModelBuilder.() -> Unit) {
    add(InvitationViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.messageView(modelInitializer: MessageViewModelBuilder.() -> Unit) {
    add(MessageViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.notificationHeaderView(modelInitializer: NotificationHeaderViewModelBuilder.() -> Unit) {
    add(NotificationHeaderViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.shopView(modelInitializer: ShopViewModelBuilder.() -> Unit) {
    add(ShopViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.transactionalNotificationView(modelInitializer: TransactionalNotificationViewModelBuilder.() -> Unit) {
    add(TransactionalNotificationViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.updateRequiredView(modelInitializer: UpdateRequiredViewModelBuilder.() -> Unit) {
    add(UpdateRequiredViewModel_().apply(modelInitializer))
}
