/*
 * Toothpick module that binds StatusMapper to one shared StatusMapperImpl per scope. That
 * implementation's injected constructor needs ResourceReader and DynamicResourceReader.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails.di

import ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper.StatusMapper
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper.StatusMapperImpl
import toothpick.config.Module

class CardDetailsPresentationModule: Module() {
    init {
        bind(StatusMapper::class.java).to(StatusMapperImpl::class.java).singleton()
    }
}
