/*
 * Resolves the scope through getTargetScope, then fetches the schedulers, the stories repository
 * and the device info from it by type and passes them to the StoriesModelImpl constructor. All
 * five flag methods return false, declaring no scope, singleton or releasable annotation on the
 * class.
 */
package ru.ralvodex.dallavik.domain.stories;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.repository.stories.StoriesRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires StoriesModelImpl with its 3 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class StoriesModelImpl__Factory implements Factory<StoriesModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public StoriesModelImpl createInstance(Scope scope) {
    // Going through getTargetScope keeps the choice of scope in one method; every lookup below
    // uses its result.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    StoriesRepository repository = (StoriesRepository) targetScope.getInstance(StoriesRepository.class);
    DeviceInfo deviceInfo = (DeviceInfo) targetScope.getInstance(DeviceInfo.class);
    // Dependencies are fetched one at a time, so a lookup that throws stops the work before the
    // constructor is reached.
    return new StoriesModelImpl(appSchedulers, repository, deviceInfo);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
