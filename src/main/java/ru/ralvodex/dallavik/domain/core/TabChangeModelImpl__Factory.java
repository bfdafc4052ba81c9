/*
 * Builds a TabChangeModelImpl for the Toothpick injector with its no-argument constructor. The
 * scope passed in is not used, and all flags return false, so every request creates a separate
 * instance.
 */
package ru.ralvodex.dallavik.domain.core;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.core.TabChangeModelImpl}. */
public final class TabChangeModelImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.core.TabChangeModelImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.core.TabChangeModelImpl createInstance(Scope scope) {
        // No lookups are made, so this never reads from the scope, and getTargetScope is not
        // called here.
        return new ru.ralvodex.dallavik.domain.core.TabChangeModelImpl();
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
        return scope;
    }
}
