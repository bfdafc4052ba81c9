/*
 * Wires up a PhoneInputPresenter for Toothpick by resolving eight dependencies from the requesting
 * scope: schedulers, the login model, analytics, a router, a site opener, two resource readers and
 * a PasswordInputPresenterDelegate. The delegate is requested by its
 * PasswordInputPresenterDelegate type, so the object the presenter receives is whatever that type
 * is bound to in the scope. No flag is set, so each request builds a new presenter.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes","unchecked"})
public final class PhoneInputPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputPresenter> {
    @Override
    public PhoneInputPresenter createInstance(Scope scope) {
        // Using the requesting scope as target means each of the eight lookups below must succeed
        // there or in a parent, and the first missing binding aborts creation.
        Scope targetScope = getTargetScope(scope);
        ru.ralvodex.base.core.util.AppSchedulers appSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
                ru.ralvodex.dallavik.domain.authentication.login.LoginModel loginModel = (ru.ralvodex.dallavik.domain.authentication.login.LoginModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.authentication.login.LoginModel.class);
                ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService analyticsService = (ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService) targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class);
                ru.ralvodex.base.ui.mvi.core.routing.Router router = (ru.ralvodex.base.ui.mvi.core.routing.Router) targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
                ru.ralvodex.dallavik.ui.core.utils.SiteOpener siteOpener = (ru.ralvodex.dallavik.ui.core.utils.SiteOpener) targetScope.getInstance(ru.ralvodex.dallavik.ui.core.utils.SiteOpener.class);
                ru.ralvodex.base.domain.core.util.resources.ResourceReader resourceReader = (ru.ralvodex.base.domain.core.util.resources.ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
                ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = (ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
                // Because the delegate is looked up by type rather than by a concrete class,
                // changing the scope's binding for this type changes what the presenter gets
                // without touching this factory.
                ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate passwordInputPresenterDelegate = (ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate) targetScope.getInstance(ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate.class);
                // Argument order mirrors the presenter constructor, and each resolved value is
                // passed exactly once, with no null checks made here.
                return new ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputPresenter(appSchedulers, loginModel, analyticsService, router, siteOpener, resourceReader, dynamicResourceReader, passwordInputPresenterDelegate);
    }
    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
    // Returning false means the presenter is not cached as a singleton, so each injection from the
    // scope gets its own instance.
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
