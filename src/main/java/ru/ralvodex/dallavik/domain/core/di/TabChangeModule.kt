/*
 * Binds TabChangeModel to TabChangeModelImpl as a singleton, so callers of swithTabTo and tabState
 * subscribers in one scope share the same relay.
 */
package ru.ralvodex.dallavik.domain.core.di

import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.core.TabChangeModelImpl
import toothpick.config.Module

class TabChangeModule : Module() {

    init {
        bind(TabChangeModel::class.java)
          .to(TabChangeModelImpl::class.java)
          .singleton()
    }
}
