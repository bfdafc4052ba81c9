/*
 * Builds a DeeplinksModelImpl for the Toothpick injector through its no-argument constructor.
 * Since every flag returns false, the injector neither ties the class to a scope nor keeps one
 * shared copy.
 */
package ru.ralvodex.dallavik.domain.deeplinks;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModelImpl}. */
public final class DeeplinksModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModelImpl createInstance(Scope scope) {
        // The scope argument goes unused because the constructor needs no dependencies.
        return new ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModelImpl();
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
        // This is returned unchanged, though createInstance never consults it.
        return scope;
    }
}
