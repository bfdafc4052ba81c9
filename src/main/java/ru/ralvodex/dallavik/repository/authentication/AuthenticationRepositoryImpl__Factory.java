/*
 * Assembles AuthenticationRepositoryImpl for Toothpick from seventeen dependencies: two API gates,
 * app and device info, and persistence stores for tokens, sessions, phone, installation id and
 * account. The rest are a signature helper, three other repositories and the schedulers.
 * createInstance resolves each one in turn from the scope returned by getTargetScope, then hands
 * them all to the constructor in one call. No singleton, scope or releasable flag is set, so this
 * factory asks for no caching, scope binding or release.
 */
package ru.ralvodex.dallavik.repository.authentication;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.AuthenticationPhonePersistence;
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.TOTPTokenPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence;
import ru.ralvodex.dallavik.repository.launch.LaunchRepository;
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository;
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthenticationRepositoryImpl__Factory implements Factory<AuthenticationRepositoryImpl> {
  @Override
  public AuthenticationRepositoryImpl createInstance(Scope scope) {
    // The target scope is fetched once and reused, so every lookup below comes from the same
    // scope. Since getTargetScope returns its argument, that is the caller's scope.
    Scope targetScope= getTargetScope(scope);
    // Lookups run one after another. If any lookup throws, creation stops before the constructor
    // runs and the later lookups are skipped.
    SparApiGate sparApiGate = (SparApiGate) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.SparApiGate.class);
    SmartKitApiGate smartKitApiGate = (SmartKitApiGate) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate.class);
    AppInfo appInfo = (AppInfo) targetScope.getInstance(ru.ralvodex.base.domain.core.util.app.AppInfo.class);
    TempTokenPersistence tempTokenPersistence = (TempTokenPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence.class);
    SessionPersistence sessionPersistence = (SessionPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence.class);
    SmartKitSessionPersistence smartKitSessionPersistence = (SmartKitSessionPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence.class);
    MessagingTokenPersistence messagingTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence.class);
    AppInstallationIdPersistence appInstallationIdPersistence = (AppInstallationIdPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistence.class);
    TOTPTokenPersistence totpTokenPersistence = (TOTPTokenPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.TOTPTokenPersistence.class);
    AuthenticationPhonePersistence authenticationPhonePersistence = (AuthenticationPhonePersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.AuthenticationPhonePersistence.class);
    // SignatureHelper is requested by type, while SignatureHelperImpl has its own factory in this
    // package. Which object arrives here depends on how the scope binds SignatureHelper.
    SignatureHelper signatureHelper = (SignatureHelper) targetScope.getInstance(ru.ralvodex.dallavik.repository.authentication.SignatureHelper.class);
    // Three other repositories are injected. Building this repository therefore first obtains each
    // of them from the scope, in this order: launch, middleware, push settings.
    LaunchRepository launchRepository = (LaunchRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.launch.LaunchRepository.class);
    MiddlewareRepository middlewareRepository = (MiddlewareRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository.class);
    PushsettingRepository pushsettingRepository = (PushsettingRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository.class);
    AccountPersistence accountPersistence = (AccountPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence.class);
    DeviceInfo deviceInfo = (DeviceInfo) targetScope.getInstance(ru.ralvodex.base.domain.core.util.device.DeviceInfo.class);
    // AppSchedulers is resolved like every other dependency; this factory does not create it.
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // The constructor receives the seventeen resolved values in the order it declares them. Adding
    // a dependency means adding a lookup above and extending this call.
    return new AuthenticationRepositoryImpl(sparApiGate, smartKitApiGate, appInfo, tempTokenPersistence, sessionPersistence, smartKitSessionPersistence, messagingTokenPersistence, appInstallationIdPersistence, totpTokenPersistence, authenticationPhonePersistence, signatureHelper, launchRepository, middlewareRepository, pushsettingRepository, accountPersistence, deviceInfo, appSchedulers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the incoming scope unchanged, so resolution happens in whichever scope asked for the
    // repository rather than in a parent or named one.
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
