/*
 * Toothpick module that adds the upread repository bindings to itself, then binds UpreadModel to
 * UpreadModelImpl as a named singleton.
 */
package ru.ralvodex.dallavik.domain.wallet.di

import ru.ralvodex.dallavik.domain.wallet.UpreadModel
import ru.ralvodex.dallavik.domain.wallet.UpreadModelImpl
import ru.ralvodex.dallavik.repository.wallet.di.UpreadRepositoryBinding
import toothpick.config.Module

class DomainUpreadModule : Module() {

    init {
        UpreadRepositoryBinding.bindInto(this)

        // singleton() keeps one UpreadModelImpl per scope that installs this module, and it is
        // reached only through UPREAD_QUALIFIER.
        bind(UpreadModel::class.java)
            .withName(UPREAD_QUALIFIER)
            .to(UpreadModelImpl::class.java)
            .singleton()
    }
}
