/*
 * Builds a ShopsFilterPresenter by asking a Toothpick scope for each of its five dependencies and
 * passing them to the constructor in declaration order. The scope the caller passes in is the one
 * used. Every annotation query answers false, so the factory declares no scope, singleton or
 * releasable marking for the presenter.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shops.ShopsModel;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopsFilterPresenter__Factory implements Factory<ShopsFilterPresenter> {
    @Override
    public ShopsFilterPresenter createInstance(Scope scope) {
        // getTargetScope hands back its argument unchanged, so all five lookups below resolve
        // against the caller's scope.
        scope = getTargetScope(scope);
        AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
        ShopsModel shopsModel = scope.getInstance(ShopsModel.class);
        ResourceReader resourceReader = scope.getInstance(ResourceReader.class);
        DynamicResourceReader dynamicResourceReader = scope.getInstance(DynamicResourceReader.class);
        Router router = scope.getInstance(Router.class);
        // Argument order must match the presenter constructor's parameter order; the types differ,
        // so a mismatch fails to compile rather than miswiring silently.
        return new ShopsFilterPresenter(appSchedulers, shopsModel, resourceReader, dynamicResourceReader, router);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * All five flags below return false, so the presenter carries no scope, singleton or
     * releasable marking.
     */
    @Override
    public boolean hasReleasableAnnotation() {
        return false;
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
}
