/*
 * Builds a ModelGamingImpl for the Toothpick injector from an AppSchedulers, a TicketsRepository
 * and a DeviceInfo, each taken from the given scope in constructor order. All flags return false
 * and getTargetScope returns its argument, so the model is unscoped and a new one is made for each
 * request.
 */
package ru.ralvodex.dallavik.domain.gaming;

import toothpick.Factory;
import toothpick.Scope;

/** Injector factory for {@link ru.ralvodex.dallavik.domain.gaming.ModelGamingImpl}. */
public final class ModelGamingImpl__Factory implements Factory<ru.ralvodex.dallavik.domain.gaming.ModelGamingImpl> {
    @Override
    public ru.ralvodex.dallavik.domain.gaming.ModelGamingImpl createInstance(Scope scope) {
        // Resolution happens in the requesting scope itself, because getTargetScope returns it
        // unchanged.
        Scope targetScope = getTargetScope(scope);
        ru.ralvodex.base.core.util.AppSchedulers param1 = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
        ru.ralvodex.dallavik.repository.tickets.TicketsRepository param2 = (ru.ralvodex.dallavik.repository.tickets.TicketsRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.tickets.TicketsRepository.class);
        ru.ralvodex.base.domain.core.util.device.DeviceInfo param3 = (ru.ralvodex.base.domain.core.util.device.DeviceInfo) targetScope.getInstance(ru.ralvodex.base.domain.core.util.device.DeviceInfo.class);
        // The three values go to the constructor in lookup order, and their distinct types make a
        // swap a compile error.
        return new ru.ralvodex.dallavik.domain.gaming.ModelGamingImpl(param1, param2, param3);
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
