/*
 * Supplies LoyaltyCardModelImpl to Toothpick using the schedulers and profile repository resolved
 * from the given scope, passed in the constructor's argument order. Every flag method returns
 * false, so the instance is unscoped and built anew on each call.
 */
package ru.ralvodex.dallavik.domain.profile;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.profile.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class LoyaltyCardModelImpl__Factory implements Factory<LoyaltyCardModelImpl> {
  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @SuppressWarnings("unchecked")
  public LoyaltyCardModelImpl createInstance(Scope scope) {
    // Both dependencies are looked up first. If either getInstance call throws, no model is
    // constructed.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    LoyaltyCardModelImpl loyaltyCardModelImpl = new LoyaltyCardModelImpl(appSchedulers, profileRepository);
    return loyaltyCardModelImpl;
  }
}
