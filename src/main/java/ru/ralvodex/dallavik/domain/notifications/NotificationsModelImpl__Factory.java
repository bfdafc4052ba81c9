/*
 * Creates NotificationsModelImpl for Toothpick from three scope-resolved parts: the notifications
 * repository, the push-setting repository and the schedulers. All flag methods return false, so
 * the model is unscoped and not kept between requests.
 */
package ru.ralvodex.dallavik.domain.notifications;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.notifications.NotificationsRepository;
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class NotificationsModelImpl__Factory implements Factory<NotificationsModelImpl> {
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

  /**
   * Returning the incoming scope means the model lives at whatever level requested it, not at one
   * fixed by an annotation.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @SuppressWarnings("unchecked")
  public NotificationsModelImpl createInstance(Scope scope) {
    // Lookups happen before construction, so a missing or failing binding for any of the three
    // types aborts creation with the exception from getInstance.
    Scope targetScope = getTargetScope(scope);
    NotificationsRepository notificationsRepository = targetScope.getInstance(NotificationsRepository.class);
    PushsettingRepository pushsettingRepository = targetScope.getInstance(PushsettingRepository.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    NotificationsModelImpl notificationsModelImpl = new NotificationsModelImpl(notificationsRepository, pushsettingRepository, appSchedulers);
    return notificationsModelImpl;
  }
}
