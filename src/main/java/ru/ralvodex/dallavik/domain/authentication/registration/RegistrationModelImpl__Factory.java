/*
 * Builds a RegistrationModelImpl for the Toothpick injector: createInstance takes an
 * AuthenticationRepository and an AppSchedulers from the given scope and passes them to the
 * constructor. With all flags false and getTargetScope returning its argument, the class is
 * unscoped and built in whichever scope asks for it.
 */
package ru.ralvodex.dallavik.domain.authentication.registration;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl}. */
public final class RegistrationModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Lookups follow the constructor's parameter order, and the casts fix each static type, so
        // swapping the two arguments would not compile.
        ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository param1 = (ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository.class);
        ru.ralvodex.base.core.util.AppSchedulers param2 = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
        return new ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl(param1, param2);
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False here and in the flags below means no scope or singleton rule applies, so each
        // request through this factory builds a new instance.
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
        return scope;
    }
}
