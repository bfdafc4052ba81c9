/*
 * Configures a Toothpick module for the profile domain. It first pulls several repository binding
 * groups in through their bindInto calls, then binds each profile-related model interface to its
 * implementation. Models marked singleton share one instance within the scope that installs this
 * module, while the unmarked ones are created anew.
 */
package ru.ralvodex.dallavik.domain.profile.di

import ru.ralvodex.dallavik.domain.profile.BonusesTransferModel
import ru.ralvodex.dallavik.domain.profile.BonusesTransferModelImpl
import ru.ralvodex.dallavik.domain.profile.LoyaltyCardModel
import ru.ralvodex.dallavik.domain.profile.LoyaltyCardModelImpl
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl
import ru.ralvodex.dallavik.domain.profile.SendMessageModel
import ru.ralvodex.dallavik.domain.profile.SendMessageModelImpl
import ru.ralvodex.dallavik.repository.main.di.RepositoriesMainModule
import ru.ralvodex.dallavik.repository.profile.di.RepositoriesBonusesBindings
import ru.ralvodex.dallavik.repository.profile.di.RepositoriesProfileBindings
import ru.ralvodex.dallavik.repository.pushsetting.di.RepositoriesPushSettingBindings
import ru.ralvodex.dallavik.repository.shop.di.GoRepositoriesOrderBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesOrderBindings
import ru.ralvodex.dallavik.repository.usermajority.di.RepositoriesUserMajorityBindings
import toothpick.config.Module

class DomainProfileModule : Module() {
    init {
        // Each bindInto call adds that group's repository bindings to this same module, so the
        // model implementations bound below can have those repositories injected from one scope.
        RepositoriesUserMajorityBindings.bindInto(this)
        RepositoriesOrderBindings.bindInto(this)
        GoRepositoriesOrderBindings.bindInto(this)
        RepositoriesProfileBindings.bindInto(this)
        RepositoriesPushSettingBindings.bindInto(this)
        RepositoriesBonusesBindings.bindInto(this)
        RepositoriesMainModule.bindInto(this)
        bind(ProfileModel::class.java).to(ProfileModelImpl::class.java).singleton()
        bind(SendMessageModel::class.java).to(SendMessageModelImpl::class.java).singleton()
        // There is no singleton() here, so every injection of ProfileUpdateModel or
        // BonusesTransferModel builds a fresh instance.
        bind(ProfileUpdateModel::class.java).to(ProfileUpdateModelImpl::class.java)
        bind(BonusesTransferModel::class.java).to(BonusesTransferModelImpl::class.java)
        bind(LoyaltyCardModel::class.java).to(LoyaltyCardModelImpl::class.java).singleton()
    }
}
