/*
 * Creates ProfileUpdateModelImpl for Toothpick by resolving five collaborators in the caller's
 * scope: schedulers, the profile, RProc and push-setting repositories, and app info. They are
 * passed to the constructor in that same order. All annotation flags are false, so the model is
 * unscoped and each request builds a new one.
 */
package ru.ralvodex.dallavik.domain.profile;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.dallavik.repository.main.RProcRepository;
import ru.ralvodex.dallavik.repository.profile.ProfileRepository;
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class ProfileUpdateModelImpl__Factory implements Factory<ProfileUpdateModelImpl> {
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
  public ProfileUpdateModelImpl createInstance(Scope scope) {
    // Every lookup runs before construction. A throw from any of the five getInstance calls aborts
    // creation, leaving no half-built model.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    RProcRepository rProcRepository = targetScope.getInstance(RProcRepository.class);
    PushsettingRepository pushsettingRepository = targetScope.getInstance(PushsettingRepository.class);
    AppInfo appInfo = targetScope.getInstance(AppInfo.class);
    ProfileUpdateModelImpl profileUpdateModelImpl = new ProfileUpdateModelImpl(appSchedulers, profileRepository, rProcRepository, pushsettingRepository, appInfo);
    return profileUpdateModelImpl;
  }
}
