/*
 * Builds a SmsCodeVerificatorProvider for Toothpick by fetching the Context bound under a string
 * qualifier name and passing it to the constructor.
 */
package ru.ralvodex.dallavik.smsverification;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SmsCodeVerificatorProvider__Factory implements Factory<SmsCodeVerificatorProvider> {
  @Override
  public SmsCodeVerificatorProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses the qualifier name, so only a Context binding registered with that exact
    // name matches, not an unnamed Context binding.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new SmsCodeVerificatorProvider(context);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
