/*
 * Builds an AndroidPhoneCallManager for the Toothpick injector. It asks the scope for a Context
 * bound under the ForegroundActivityContext name, and for a ConfigApp. Every has...Annotation
 * method returns false, so the injector applies no singleton, scope or releasable handling to this
 * factory.
 */
package ru.ralvodex.dallavik.ui.core.phone;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidPhoneCallManager__Factory implements Factory<ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager> {

  @Override
  public ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager createInstance(final Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // Each call makes a new manager. The Context lookup is keyed by the qualifier name string, so
    // that string must match the name used when the Context was bound.
    ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager param1 = new ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager(targetScope.getInstance(android.content.Context.class, "ru.ralvodex.base.core.annotations.ForegroundActivityContext"),targetScope.getInstance(ru.ralvodex.base.domain.core.util.config.ConfigApp.class));
    return param1;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the scope passed in, not in a parent or annotated scope.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
