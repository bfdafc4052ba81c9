/*
 * Builds a BiometricCheckModelImpl for the Toothpick injector by taking a BiometricRepository and
 * an AppSchedulers from the given scope and passing them to the constructor in that order. All
 * flags return false and getTargetScope returns its argument, so the instance is unscoped and not
 * cached.
 */
package ru.ralvodex.dallavik.domain.biometric;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.biometric.BiometricCheckModelImpl}. */
public final class BiometricCheckModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.biometric.BiometricCheckModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.biometric.BiometricCheckModelImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Both dependencies are resolved from the same scope before construction, so they share
        // that scope's bindings.
        ru.ralvodex.dallavik.repositories.biometric.BiometricRepository param1 = (ru.ralvodex.dallavik.repositories.biometric.BiometricRepository) targetScope.getInstance(ru.ralvodex.dallavik.repositories.biometric.BiometricRepository.class);
        ru.ralvodex.base.core.util.AppSchedulers param2 = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
        return new ru.ralvodex.dallavik.domain.biometric.BiometricCheckModelImpl(param1, param2);
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        // False means the injector keeps no single shared instance of this class.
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
