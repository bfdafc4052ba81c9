/*
 * Builds an AddLoyaltyCardPresenter for the Toothpick dependency-injection library. createInstance
 * pulls eight dependencies by class from the scope it is given and passes them to the presenter's
 * constructor in its parameter order. The target scope is the caller's own scope, and every
 * has*Annotation flag returns false, so the factory reports no singleton, releasable or scope
 * binding.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard;

import toothpick.Factory;
import toothpick.Scope;

public final class AddLoyaltyCardPresenter__Factory implements Factory<AddLoyaltyCardPresenter> {
  @SuppressWarnings("unchecked")
  @Override public AddLoyaltyCardPresenter createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // A new presenter is built on every call and nothing here keeps it, which matches the false
    // singleton flags below.
    return new AddLoyaltyCardPresenter(targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class), targetScope.getInstance(ru.ralvodex.dallavik.domain.profile.LoyaltyCardModel.class), targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class), targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence.class), targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class), targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class), targetScope.getInstance(ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen.Params.class), targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class));
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
