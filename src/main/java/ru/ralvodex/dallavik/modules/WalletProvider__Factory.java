/*
 * Creates a WalletProvider from three values looked up in the requesting scope, the named
 * application Context, AppInfo and ConfigApp, and hands them to the constructor in that order; all
 * annotation flags return false.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletProvider__Factory implements Factory<WalletProvider> {
  @Override @SuppressWarnings("unchecked")
  public WalletProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fetched by qualifier name, so the binding must carry exactly that name.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    // AppInfo and ConfigApp are resolved by class alone, with no qualifier.
    AppInfo appInfo = targetScope.getInstance(AppInfo.class);
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    // Arguments are positional: context, app info, config, matching the constructor's parameter
    // order.
    return new WalletProvider(context
        , appInfo
        , configApp);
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
