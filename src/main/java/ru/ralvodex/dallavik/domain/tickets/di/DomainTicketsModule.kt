/*
 * Installs the tickets repository bindings first, then binds ModelTickets to ModelTicketsImpl as a
 * singleton, so the scope installing this module shares one instance.
 */
package ru.ralvodex.dallavik.domain.tickets.di

import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl
import ru.ralvodex.dallavik.repository.tickets.di.TicketsModuleBindings
import toothpick.config.Module

/**
 * Toothpick module for the tickets domain dependencies
 */
class DomainTicketsModule : Module() {
    init {
        TicketsModuleBindings.bindInto(this)
        bind(ModelTickets::class.java)
            .to(ModelTicketsImpl::class.java)
            .singleton()
    }
}
