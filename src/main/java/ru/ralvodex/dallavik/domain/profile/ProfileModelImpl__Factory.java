/*
 * Lets Toothpick build ProfileModelImpl from the schedulers, the profile repository and the
 * user-majority repository, each resolved in the requesting scope and passed to the constructor.
 * No scope, singleton or releasable flag is set, so nothing is cached and every request yields a
 * separate instance.
 */
package ru.ralvodex.dallavik.domain.profile;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.profile.ProfileRepository;
import ru.ralvodex.dallavik.repository.usermajority.UserMajorityRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class ProfileModelImpl__Factory implements Factory<ProfileModelImpl> {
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
  public ProfileModelImpl createInstance(Scope scope) {
    // The target scope is the incoming one, so the three lookups see that scope's bindings and
    // anything it inherits.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    UserMajorityRepository userMajorityRepository = targetScope.getInstance(UserMajorityRepository.class);
    ProfileModelImpl profileModelImpl = new ProfileModelImpl(appSchedulers, profileRepository, userMajorityRepository);
    return profileModelImpl;
  }
}
