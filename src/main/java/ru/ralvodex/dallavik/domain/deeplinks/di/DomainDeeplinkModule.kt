/*
 * Registers DeeplinksModel in Toothpick as a singleton, so every injection gets one shared
 * DeeplinksModelImpl.
 */
package ru.ralvodex.dallavik.domain.deeplinks.di

import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModelImpl
import toothpick.config.Module

class DomainDeeplinkModule : Module() {
    init {
        bind(DeeplinksModel::class.java)
            .to(DeeplinksModelImpl::class.java)
            .singleton()
    }
}
