/*
 * Builds a NetworkInspectorImpl for Toothpick from the Android Context bound in the requesting
 * scope. No singleton, scope or releasable flag is set, so the factory asks only for plain
 * construction.
 */
package ru.ralvodex.dallavik.network;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkInspectorImpl__Factory implements Factory<NetworkInspectorImpl> {
  @Override
  public NetworkInspectorImpl createInstance(Scope scope) {
    // Uses the unnamed Context binding, not the qualified one the signature helper factory asks
    // for.
    Context context = (Context) getTargetScope(scope)
        .getInstance(android.content.Context.class);
    return new NetworkInspectorImpl(context);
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
