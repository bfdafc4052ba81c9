/*
 * Fills the firebaseMessageProcessor field of an already constructed SparFirebaseMessagingService
 * with the FirebaseMessageProcessor bound in the supplied scope, overwriting any earlier value.
 */
package ru.ralvodex.dallavik.domain.notifications.services;

import ru.ralvodex.base.domain.core.util.notifications.FirebaseMessageProcessor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class SparFirebaseMessagingService__MemberInjector implements MemberInjector<SparFirebaseMessagingService> {
  @SuppressWarnings({"unchecked", "UnusedParameters"})
  @Override public void inject(SparFirebaseMessagingService target, Scope scope) {
    target.firebaseMessageProcessor = scope.getInstance(FirebaseMessageProcessor.class);
  }
}
