/*
 * Builds a ProfileInputPresenter for Toothpick from seven values taken from the requesting scope,
 * among them a ProfileModel, analytics, a router, two resource readers and a ProfileInputKey. The
 * key is resolved like any other dependency, so the scope or a parent must be able to supply it
 * before the presenter is requested. All flags are false, so each request builds a new presenter.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes","unchecked"})
public final class ProfileInputPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputPresenter> {
    @Override
    public ProfileInputPresenter createInstance(Scope scope) {
        // The target is the caller's own scope, so a binding made only in that scope, such as one
        // for ProfileInputKey, is visible to injections from that scope and its children.
        Scope targetScope = getTargetScope(scope);
        ru.ralvodex.base.core.util.AppSchedulers appSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
                ru.ralvodex.dallavik.domain.profile.ProfileModel profileModel = (ru.ralvodex.dallavik.domain.profile.ProfileModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class);
                ru.ralvodex.base.domain.core.util.resources.ResourceReader resourceReader = (ru.ralvodex.base.domain.core.util.resources.ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
                ru.ralvodex.base.ui.mvi.core.routing.Router router = (ru.ralvodex.base.ui.mvi.core.routing.Router) targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
                ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = (ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
                ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService analyticsService = (ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService) targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class);
                // The key is fetched last, so if the scope cannot supply a ProfileInputKey,
                // getInstance fails here after the earlier lookups have already run.
                ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputKey profileInputKey = (ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputKey) targetScope.getInstance(ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputKey.class);
                // Argument order follows this presenter's constructor and differs from the phone
                // presenter's: here the router comes fourth, after resourceReader.
                return new ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputPresenter(appSchedulers, profileModel, resourceReader, router, dynamicResourceReader, analyticsService, profileInputKey);
    }
    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
    @Override
    public boolean hasProvidesReleasableAnnotation() {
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
