/*
 * Builds a SparDownloadManagerImpl for Toothpick from a single Context taken from the requesting
 * scope, with no singleton or scope flags set.
 */
package ru.ralvodex.dallavik.lib.downloadmanager;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SparDownloadManagerImpl__Factory implements Factory<SparDownloadManagerImpl> {
  @Override
  public SparDownloadManagerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name is the fully qualified name of the ApplicationContext qualifier, so this resolves
    // the Context bound under that annotation rather than an unnamed one.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new SparDownloadManagerImpl(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
