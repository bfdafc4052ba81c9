/*
 * Builds a BannersModelImpl for the Toothpick injector, taking an AppSchedulers and a
 * BannersRepository from the given scope. All flags return false and getTargetScope returns its
 * argument, so each request yields a fresh, unscoped instance.
 */
package ru.ralvodex.dallavik.domain.banners;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.banners.BannersModelImpl}. */
public final class BannersModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.banners.BannersModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.banners.BannersModelImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Schedulers come first because this constructor takes them before the repository, which
        // is the reverse of the registration factory's order.
        ru.ralvodex.base.core.util.AppSchedulers param1 = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
        ru.ralvodex.dallavik.repository.banners.BannersRepository param2 = (ru.ralvodex.dallavik.repository.banners.BannersRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.banners.BannersRepository.class);
        return new ru.ralvodex.dallavik.domain.banners.BannersModelImpl(param1, param2);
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
        // Returning the argument unchanged keeps resolution in the scope that made the request.
        return scope;
    }
}
