/*
 * Creates PasswordInputRegistrationDelegate instances for Toothpick from a RegistrationModel and a
 * Router looked up in the calling scope. Unlike the login and recovery delegate factories, it
 * needs no PasswordRecoveryModel. All annotation flags are false, so no instance is cached and
 * each injection gets its own delegate.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes","unchecked"})
public final class PasswordInputRegistrationDelegate__Factory implements Factory<ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRegistrationDelegate> {
    @Override
    public PasswordInputRegistrationDelegate createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // If either binding is absent from this scope and its parents, getInstance fails and no
        // delegate is built.
        ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel registrationModel = (ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel.class);
                ru.ralvodex.base.ui.mvi.core.routing.Router router = (ru.ralvodex.base.ui.mvi.core.routing.Router) targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
                return new ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRegistrationDelegate(registrationModel, router);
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
    // Dependencies come from the scope that requested the delegate, not from a separate annotated
    // scope.
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
