/*
 * Registers DynamicLinksCreater in Toothpick as a singleton, so all injection points share one
 * DynamicLinksCreaterImpl.
 */
package ru.ralvodex.dallavik.domain.dynamiclinks.di

import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreaterImpl
import toothpick.config.Module

class DomainDynamicLinksModule : Module() {
    init {
        bind(DynamicLinksCreater::class.java)
            .to(DynamicLinksCreaterImpl::class.java)
            .singleton()
    }
}
