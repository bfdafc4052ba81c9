/*
 * Adds builder functions that create each generated Epoxy model, apply the caller's settings to it
 * and add it to the collector.
 */
package ru.ralvodex.dallavik.ui.core.tickets.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.couponHeaderModelView(modelInitializer: CouponHeaderModelViewModelBuilder.() -> Unit) {
    add(CouponHeaderModelViewModel_()
        .apply(modelInitializer))
}

fun ModelCollector.ticketModelView(modelInitializer: TicketModelViewModelBuilder.() -> Unit) {
    add(TicketModelViewModel_()
        .apply(modelInitializer))
}
