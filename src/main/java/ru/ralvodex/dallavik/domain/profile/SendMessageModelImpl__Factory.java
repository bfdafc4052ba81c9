/*
 * Supplies SendMessageModelImpl to Toothpick by combining schedulers, the profile repository and
 * two order repositories, OrderRepository and GoOrderRepository, all resolved from the requesting
 * scope. No flag method returns true, so the model is not cached and each request creates a fresh
 * instance.
 */
package ru.ralvodex.dallavik.domain.profile;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.profile.ProfileRepository;
import ru.ralvodex.dallavik.repository.shop.GoOrderRepository;
import ru.ralvodex.dallavik.repository.shop.OrderRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class SendMessageModelImpl__Factory implements Factory<SendMessageModelImpl> {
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
  public SendMessageModelImpl createInstance(Scope scope) {
    // The two order repositories are distinct types, so each lookup returns its own binding. They
    // reach the constructor after the profile repository, matching its parameter order.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    OrderRepository orderRepository = targetScope.getInstance(OrderRepository.class);
    GoOrderRepository goOrderRepository = targetScope.getInstance(GoOrderRepository.class);
    SendMessageModelImpl sendMessageModelImpl = new SendMessageModelImpl(appSchedulers, profileRepository, orderRepository, goOrderRepository);
    return sendMessageModelImpl;
  }
}
