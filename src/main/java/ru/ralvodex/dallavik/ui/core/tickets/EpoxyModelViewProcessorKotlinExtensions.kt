/*
 * Kotlin DSL helpers for an Epoxy ModelCollector. Each creates the generated model for one ticket
 * view, configures it with the initializer lambda, then adds it.
 */
package ru.ralvodex.dallavik.ui.core.tickets

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.inextinguishableTicketView(modelInitializer: InextinguishableTicketViewModelBuilder.() -> Unit) {
    add(InextinguishableTicketViewModel_().apply(modelInitializer))
}
fun ModelCollector.positionalTicketView(modelInitializer: PositionalTicketViewModelBuilder.() -> Unit) {
    add(PositionalTicketViewModel_().apply(modelInitializer))
}
fun ModelCollector.ticketView(modelInitializer: TicketViewModelBuilder.() -> Unit) {
    add(TicketViewModel_().apply(modelInitializer))
}
