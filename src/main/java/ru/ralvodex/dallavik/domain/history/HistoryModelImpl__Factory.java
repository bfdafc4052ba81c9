/*
 * Builds a HistoryModelImpl for the Toothpick injector from six dependencies taken from the given
 * scope. It resolves a HistoryRepository, a ProfileRepository, two history data sources, a
 * ConfigApp and an AppSchedulers in constructor order, then passes them straight to the
 * constructor. All flags return false, so each request gets a new, unscoped instance.
 */
package ru.ralvodex.dallavik.domain.history;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.history.HistoryModelImpl}. */
public final class HistoryModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.history.HistoryModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.history.HistoryModelImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ru.ralvodex.dallavik.repository.history.HistoryRepository param1 = (ru.ralvodex.dallavik.repository.history.HistoryRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.history.HistoryRepository.class);
        ru.ralvodex.dallavik.repository.profile.ProfileRepository param2 = (ru.ralvodex.dallavik.repository.profile.ProfileRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.profile.ProfileRepository.class);
        // The purchases and bonuses data sources are separate types with separate lookups, so the
        // scope supplies each one independently by its own class key.
        ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource param3 = (ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource.class);
        ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource param4 = (ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource.class);
        ru.ralvodex.base.domain.core.util.config.ConfigApp param5 = (ru.ralvodex.base.domain.core.util.config.ConfigApp) targetScope.getInstance(ru.ralvodex.base.domain.core.util.config.ConfigApp.class);
        ru.ralvodex.base.core.util.AppSchedulers param6 = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
        // Arguments follow the lookup order exactly, and since all six types differ, any
        // reordering fails to compile.
        return new ru.ralvodex.dallavik.domain.history.HistoryModelImpl(param1, param2, param3, param4, param5, param6);
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returning the argument keeps all six lookups in the requesting scope and its parents.
        return scope;
    }
}
