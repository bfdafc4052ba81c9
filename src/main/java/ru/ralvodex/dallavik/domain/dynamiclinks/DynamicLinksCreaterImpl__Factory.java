/*
 * Builds a DynamicLinksCreaterImpl for the Toothpick injector using its no-argument constructor,
 * ignoring the scope it is given. All flag methods return false, so the class is unscoped and each
 * request creates a new object.
 */
package ru.ralvodex.dallavik.domain.dynamiclinks;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreaterImpl}. */
public final class DynamicLinksCreaterImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreaterImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreaterImpl createInstance(Scope scope) {
        // No dependencies are resolved, so creation does not depend on any binding in the scope.
        return new ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreaterImpl();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        // No shared instance is kept between requests.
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
