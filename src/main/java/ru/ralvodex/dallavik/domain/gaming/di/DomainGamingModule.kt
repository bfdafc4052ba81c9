/*
 * Toothpick module that first applies the tickets bindings to itself, then binds ModelGaming to
 * ModelGamingImpl as one shared singleton instance.
 */
package ru.ralvodex.dallavik.domain.gaming.di

import ru.ralvodex.dallavik.domain.gaming.ModelGaming
import ru.ralvodex.dallavik.domain.gaming.ModelGamingImpl
import ru.ralvodex.dallavik.repository.tickets.di.TicketsModuleBindings
import toothpick.config.Module

class DomainGamingModule : Module() {
    init {
        TicketsModuleBindings.bindInto(this)
        bind(ModelGaming::class.java).to(ModelGamingImpl::class.java).singleton()
    }
}
