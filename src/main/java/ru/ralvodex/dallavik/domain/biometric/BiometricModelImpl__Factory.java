/*
 * Builds a BiometricModelImpl for the Toothpick injector from four dependencies taken from the
 * given scope: a ResourceReader, a DynamicResourceReader, an AppSchedulers and a
 * BiometricRepository. They are resolved one by one in constructor order and passed straight in.
 * All flags return false and getTargetScope returns its argument, so each request makes a new,
 * unscoped instance.
 */
package ru.ralvodex.dallavik.domain.biometric;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl}. */
public final class BiometricModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The two reader types are separate lookups, each resolved by its own class key.
        ru.ralvodex.base.domain.core.util.resources.ResourceReader param1 = (ru.ralvodex.base.domain.core.util.resources.ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
        ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader param2 = (ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
        ru.ralvodex.base.core.util.AppSchedulers param3 = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
        ru.ralvodex.dallavik.repositories.biometric.BiometricRepository param4 = (ru.ralvodex.dallavik.repositories.biometric.BiometricRepository) targetScope.getInstance(ru.ralvodex.dallavik.repositories.biometric.BiometricRepository.class);
        // Argument order matches the lookups: the two readers, then the schedulers, then the
        // repository, and because the types differ, a reordering would not compile.
        return new ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl(param1, param2, param3, param4);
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
        // Returning the argument keeps all four lookups in the requesting scope.
        return scope;
    }
}
