/*
 * Creates BonusesTransferModelImpl for Toothpick from two dependencies, the schedulers and the
 * bonuses repository, both looked up in the scope passed to createInstance. The false flags leave
 * it unscoped, so each request makes a new model.
 */
package ru.ralvodex.dallavik.domain.profile;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.profile.BonusesRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class BonusesTransferModelImpl__Factory implements Factory<BonusesTransferModelImpl> {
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
  public BonusesTransferModelImpl createInstance(Scope scope) {
    // Resolution starts in the caller's scope, so whichever binding that scope resolves for each
    // type is the one the model receives.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    BonusesRepository bonusesRepository = targetScope.getInstance(BonusesRepository.class);
    BonusesTransferModelImpl bonusesTransferModelImpl = new BonusesTransferModelImpl(appSchedulers, bonusesRepository);
    return bonusesTransferModelImpl;
  }
}
