/*
 * Builds SignatureHelperImpl for Toothpick from a Context taken from the scope under a named
 * binding. No singleton, scope or releasable flag is set.
 */
package ru.ralvodex.dallavik.repository.authentication;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SignatureHelperImpl__Factory implements Factory<SignatureHelperImpl> {
  @Override
  public SignatureHelperImpl createInstance(Scope scope) {
    // The string is the binding name, so only a Context bound with that qualifier matches. The
    // unnamed Context that the network inspector factory receives does not.
    Context context = (Context) getTargetScope(scope)
        .getInstance(android.content.Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new SignatureHelperImpl(context);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
