/*
 * Builds a SaleListPresenter for the Toothpick injector by fetching seven dependencies from a
 * scope and passing them to the presenter's constructor in a fixed order. The remaining methods
 * tell the injector how to treat the factory: lookups use the scope it was given, and no scope,
 * singleton or releasable annotation is reported.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SaleListPresenter__Factory implements Factory<SaleListPresenter> {
    @Override
    public SaleListPresenter createInstance(Scope scope) {
        // The target scope is the caller's own scope, so each dependency is looked up there. Each
        // one must be resolvable in that scope or its parents.
        Scope targetScope = getTargetScope(scope);
        AppSchedulers schedulers = targetScope.getInstance(AppSchedulers.class);
        SaleModel saleModel = targetScope.getInstance(SaleModel.class);
        Router router = targetScope.getInstance(Router.class);
        ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
        DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
        DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
        AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
        return new SaleListPresenter(schedulers, saleModel, router, resourceReader, dynamicResourceReader, deeplinksModel, analyticsService);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Each of these five flags returns false. This reports that neither the presenter nor its
     * provider carries the matching annotation.
     */
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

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
}
