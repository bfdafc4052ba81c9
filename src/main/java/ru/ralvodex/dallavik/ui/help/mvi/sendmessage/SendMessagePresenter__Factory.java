/*
 * Creates a SendMessagePresenter for Toothpick by resolving ten dependencies from the given scope
 * and passing them to the constructor in the order it declares. Two lookups need extra setup: the
 * wallet settings model comes from a named binding, and the screen parameters must already be
 * bound in the scope. No scope or singleton annotation is reported, so resolution starts in the
 * scope passed in.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.profile.SendMessageModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SendMessagePresenter__Factory implements Factory<SendMessagePresenter> {
  @Override
  public SendMessagePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    SendMessageModel sendMessageModel = targetScope.getInstance(SendMessageModel.class);
    // Only the WalletSettingsModel bound under the name "interceptor" is used here; an unnamed
    // binding of the same type is not picked up.
    WalletSettingsModel walletSettingsModel = targetScope.getInstance(WalletSettingsModel.class, "interceptor");
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    // SendMessageScreen.Params must already be bound in this scope before the presenter is
    // created, or this lookup cannot be satisfied.
    SendMessageScreen.Params params = targetScope.getInstance(SendMessageScreen.Params.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    Router router = targetScope.getInstance(Router.class);
    return new SendMessagePresenter(appSchedulers, profileModel, sendMessageModel, walletSettingsModel, resourceReader, dynamicResourceReader, deviceInfo, params, analyticsService, router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means each lookup above starts from the scope that asked
    // for the presenter.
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
  public boolean hasSingletonAnnotation() {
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
}
