/*
 * Builds ModelOnboardingsImpl for Toothpick by taking schedulers, onboarding persistence and
 * e-mail check persistence from the requesting scope and passing them straight to the constructor.
 * No scope or singleton flag is set, so repeated requests get separate instances.
 */
package ru.ralvodex.dallavik.domain.onboardings;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.storage.persistence.EMailChecksPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class ModelOnboardingsImpl__Factory implements Factory<ModelOnboardingsImpl> {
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
  public ModelOnboardingsImpl createInstance(Scope scope) {
    // All three dependencies come from one scope, the caller's, since getTargetScope returns it
    // unchanged. A lookup that throws stops the build before the constructor runs.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    OnboardingPersistence onboardingPersistence = targetScope.getInstance(OnboardingPersistence.class);
    EMailChecksPersistence eMailChecksPersistence = targetScope.getInstance(EMailChecksPersistence.class);
    ModelOnboardingsImpl modelOnboardingsImpl = new ModelOnboardingsImpl(appSchedulers, onboardingPersistence, eMailChecksPersistence);
    return modelOnboardingsImpl;
  }
}
