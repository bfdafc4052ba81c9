/*
 * Builds a UserRegistrationStatusModelImpl for the Toothpick injector from a single
 * AuthenticationRepository taken from the given scope. All flag methods return false and
 * getTargetScope returns its argument, so the object is unscoped and created in the scope that
 * requests it.
 */
package ru.ralvodex.dallavik.domain.authentication.registrationstatus;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModelImpl}. */
public final class UserRegistrationStatusModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModelImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The repository is resolved first, and no model is constructed if the scope cannot supply
        // it.
        ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository param1 = (ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository.class);
        return new ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModelImpl(param1);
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
        // Returning the argument keeps lookups in the requesting scope rather than moving them to
        // a fixed scope.
        return scope;
    }
}
