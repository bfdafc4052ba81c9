package ru.ralvodex.dallavik.domain.onboardings.di

import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardingsImpl
import toothpick.config.Module

class DomainOnboardingsModule : Module() {
    init {
        // Singleton, so the eReceipt "shown in session" state is shared by every screen of the scope.
        bind(ModelOnboardings::class.java)
            .to(ModelOnboardingsImpl::class.java)
            .singleton()
    }
}
