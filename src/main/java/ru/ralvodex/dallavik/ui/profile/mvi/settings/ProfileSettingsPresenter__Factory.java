/*
 * Supplies ProfileSettingsPresenter instances to Toothpick. createInstance resolves ten
 * collaborators from the target scope, one getInstance call each, keyed by class alone with no
 * qualifier name, and passes them to the presenter's constructor. getTargetScope returns the scope
 * it receives, so every dependency comes from the scope that asked for the presenter. All five
 * annotation flags return false, so the factory declares no scope, singleton or releasable marking
 * for the presenter.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.data.storage.persistence.DeleteAccountPersistence;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileSettingsPresenter__Factory implements Factory<ProfileSettingsPresenter> {
  @Override
  public ProfileSettingsPresenter createInstance(Scope scope) {
    // Going through getTargetScope keeps the choice of lookup scope in one method; here it is the
    // same object as scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    ProfileUpdateModel profileUpdateModel = targetScope.getInstance(ProfileUpdateModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    DeleteAccountPersistence deleteAccountPersistence = targetScope.getInstance(DeleteAccountPersistence.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    SettingsOpener settingsOpener = targetScope.getInstance(SettingsOpener.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // Nothing is null-checked here: whatever the scope returns for each class is passed straight
    // into the constructor, in this argument order.
    return new ProfileSettingsPresenter(appSchedulers, router, profileModel, profileUpdateModel, deeplinksModel, deleteAccountPersistence, resourceReader, dynamicResourceReader, settingsOpener, analyticsService);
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
