/*
 * Supplies PasswordInputRecoveryDelegate objects to Toothpick by fetching a PasswordRecoveryModel
 * and a Router from the requesting scope and handing them to the constructor. With no scope,
 * singleton or releasable flag set, each call creates a new delegate.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes","unchecked"})
public final class PasswordInputRecoveryDelegate__Factory implements Factory<ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRecoveryDelegate> {
    @Override
    public PasswordInputRecoveryDelegate createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Lookups follow constructor argument order, and both types must resolve from the given
        // scope or its parents, or creation stops here.
        ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel passwordRecoveryModel = (ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel.class);
                ru.ralvodex.base.ui.mvi.core.routing.Router router = (ru.ralvodex.base.ui.mvi.core.routing.Router) targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
                return new ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRecoveryDelegate(passwordRecoveryModel, router);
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
    // Returning the argument unchanged keeps the delegate in whichever scope asked for it, instead
    // of moving it to an annotated scope.
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
