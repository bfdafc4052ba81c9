/*
 * Builds an AndroidSettingsOpener for Toothpick. It fetches the Context bound under the
 * ForegroundActivityContext qualifier name from the scope passed to createInstance and hands it to
 * the constructor. Every annotation flag method reports false.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidSettingsOpener__Factory implements Factory<AndroidSettingsOpener> {
  @Override
  public AndroidSettingsOpener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup needs a Context registered under this exact qualifier string, and an unqualified
    // Context binding does not match it.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ForegroundActivityContext");
    return new AndroidSettingsOpener(context);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
