/*
 * Builds a PasswordInputLoginDelegate for Toothpick by pulling a LoginModel, a
 * PasswordRecoveryModel and a Router from the scope it is asked in, and passing them to the
 * constructor in that order. Every flag method reports false, so the delegate is tied to no
 * annotated scope and is not kept as a singleton; each request yields a new object.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes","unchecked"})
public final class PasswordInputLoginDelegate__Factory implements Factory<ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputLoginDelegate> {
    @Override
    public PasswordInputLoginDelegate createInstance(Scope scope) {
        // Because the target scope is the requesting scope, all three dependencies must be bound
        // there or in a parent scope, and a missing binding makes getInstance fail before the
        // constructor runs.
        Scope targetScope = getTargetScope(scope);
        ru.ralvodex.dallavik.domain.authentication.login.LoginModel loginModel = (ru.ralvodex.dallavik.domain.authentication.login.LoginModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.authentication.login.LoginModel.class);
                ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel passwordRecoveryModel = (ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel.class);
                ru.ralvodex.base.ui.mvi.core.routing.Router router = (ru.ralvodex.base.ui.mvi.core.routing.Router) targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
                return new ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputLoginDelegate(loginModel, passwordRecoveryModel, router);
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
