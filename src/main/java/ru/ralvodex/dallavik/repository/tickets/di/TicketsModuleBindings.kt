/*
 * Binds TicketsRepository to TicketsRepositoryImpl in a Toothpick module, so injecting the
 * interface builds the implementation through its @Inject constructor.
 */
package ru.ralvodex.dallavik.repository.tickets.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.tickets.TicketsRepository
import ru.ralvodex.dallavik.repository.tickets.TicketsRepositoryImpl
import toothpick.config.Module

object TicketsModuleBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(TicketsRepository::class.java).to(TicketsRepositoryImpl::class.java)
    }
}
