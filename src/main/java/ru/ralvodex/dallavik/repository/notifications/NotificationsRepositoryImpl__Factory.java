/*
 * Constructs NotificationsRepositoryImpl for Toothpick from an application Context plus
 * SparApiGate, MiddlewareServer and MessagingTokenPersistence instances resolved from the
 * requesting scope. Only the Context is looked up by name; the other three are matched by type
 * alone. All flag methods report false.
 */
package ru.ralvodex.dallavik.repository.notifications;

import android.content.Context;

import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsRepositoryImpl__Factory implements Factory<NotificationsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public NotificationsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context must be bound under the name given by this qualifier annotation's full class
    // name. An unnamed Context binding will not satisfy this lookup.
    Context context = (Context) targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    SparApiGate sparWalletServer = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    MiddlewareServer middleware = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    MessagingTokenPersistence messagingTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(MessagingTokenPersistence.class);
    // Arguments follow the constructor's order: the context first, then the two server objects and
    // the token persistence.
    return new NotificationsRepositoryImpl(context, sparWalletServer, middleware, messagingTokenPersistence);
  }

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
