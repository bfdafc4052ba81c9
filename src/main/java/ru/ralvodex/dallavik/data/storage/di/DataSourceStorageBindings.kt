/*
 * Registers the storage layer's interface-to-implementation bindings in a Toothpick module, so
 * that code injecting any of these preferences, persistence or database types receives the
 * matching implementation. A caller passes a Module to bindInto, which adds each binding in turn.
 * No instance is created at that point: Toothpick builds an implementation only when its type is
 * first requested from a scope that installed the module. Plain bindings are marked singleton, and
 * the three database bindings go through providers whose results are kept as singletons, so
 * everything injected in that scope shares one instance per type.
 */
package ru.ralvodex.dallavik.data.storage.di

import db.AppDatabase

import persistence.calsalio.product_bucket.ScanGoProductBucketInfoPersistence
import persistence.calsalio.product_bucket.ScanGoProductBucketInfoPersistenceImpl
import persistence.calsalio.scan_and_go_checking.ScanGoCheckingPersistence
import persistence.calsalio.scan_and_go_checking.ScanGoCheckingPersistenceImpl

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.storage.db.AppDatabaseProvider
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.data.storage.db.ShopDatabaseProvider
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabaseProvider
import ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistence
import ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.AuthenticationPhonePersistence
import ru.ralvodex.dallavik.data.storage.persistence.AuthenticationPhonePersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.DeleteAccountPersistence
import ru.ralvodex.dallavik.data.storage.persistence.DeleteAccountPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistence
import ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.EMailChecksPersistence
import ru.ralvodex.dallavik.data.storage.persistence.EMailChecksPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.ExperimentsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.ExperimentsPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.HistoryFilterPersistence
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.LaunchPersistence
import ru.ralvodex.dallavik.data.storage.persistence.LaunchPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.MarketPlacePersistence
import ru.ralvodex.dallavik.data.storage.persistence.MarketPlacePersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.OverloadPersistence
import ru.ralvodex.dallavik.data.storage.persistence.OverloadPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.PurchaseListPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.PurshaseListPersistence
import ru.ralvodex.dallavik.data.storage.persistence.PushPersistence
import ru.ralvodex.dallavik.data.storage.persistence.PushPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.ShownStoriesPersistence
import ru.ralvodex.dallavik.data.storage.persistence.ShownStoriesPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.StoriesInMemoryPersistence
import ru.ralvodex.dallavik.data.storage.persistence.StoriesInMemoryPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.TOTPTokenPersistence
import ru.ralvodex.dallavik.data.storage.persistence.TOTPTokenPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.TicketPromoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.TicketPromoPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.UserMajorityPersistence
import ru.ralvodex.dallavik.data.storage.persistence.UserMajorityPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.UserStatePersistence
import ru.ralvodex.dallavik.data.storage.persistence.UserStatePersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.VersionInfoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.VersionInfoPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.WalletBankAccountPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletBankAccountPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.WalletInfoPersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletInfoPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.WalletNeedUpdatePersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletNeedUpdatePersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.DynamicTextsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.DynamicTextsPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.PersonalPromotionsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.kdpay.PersonalPromotionsPersistenceImpl
import ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding.ScanGoOnboardingPersistence
import ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding.ScanGoOnoardingPersistanceImpl
import ru.ralvodex.dallavik.data.storage.preferences.AndroidAppPreferencesImpl
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.data.storage.preferences.HistoryFilterPersistenceImpl
import ru.ralvodex.dallavik.data.storage.preferences.SecuredAppPreferences
import ru.ralvodex.dallavik.data.storage.preferences.SecuredAppPreferencesImpl
import toothpick.config.Module

/**
 * Holds no state of its own, so bindInto can be applied to a given module without depending on
 * earlier calls, and every module it is applied to gets the same set of bindings.
 */
object DataSourceStorageBindings : ToothpickModuleBindings {

    /**
     * Each of the 42 keys below is bound exactly once. The order of the calls therefore does not
     * change which implementation a type resolves to, and a new binding can be added anywhere in
     * the list. Dependencies that an implementation's constructor needs are resolved at injection
     * time from the scope, not here.
     */
    override fun bindInto(module: Module) {
        // With singleton(), every class in the scope that asks for AppPreferences gets the same
        // AndroidAppPreferencesImpl object rather than a new one per injection.
        module
            .bind(AppPreferences::class.java)
            .to(AndroidAppPreferencesImpl::class.java)
            .singleton()

        // SecuredAppPreferences is a separate key from AppPreferences. Injecting one never yields
        // the other, so a class that needs both must declare both.
        module
            .bind(SecuredAppPreferences::class.java)
            .to(SecuredAppPreferencesImpl::class.java)
            .singleton()

        // Session state is bound as a singleton so that all injectors in the scope read and write
        // through one SessionPersistenceImpl object.
        module
            .bind(SessionPersistence::class.java)
            .to(SessionPersistenceImpl::class.java)
            .singleton()

        module
            .bind(TempTokenPersistence::class.java)
            .to(TempTokenPersistenceImpl::class.java)
            .singleton()

        // If StoriesInMemoryPersistenceImpl keeps its data only in fields, singleton() is what
        // makes that data shared across injectors. A non-singleton binding would give each
        // injector an empty copy.
        module
            .bind(StoriesInMemoryPersistence::class.java)
            .to(StoriesInMemoryPersistenceImpl::class.java)
            .singleton()

        module
            .bind(AuthenticationPhonePersistence::class.java)
            .to(AuthenticationPhonePersistenceImpl::class.java)
            .singleton()

        module
            .bind(SmartKitSessionPersistence::class.java)
            .to(SmartKitSessionPersistenceImpl::class.java)
            .singleton()

        module
            .bind(AppInstallationIdPersistence::class.java)
            .to(AppInstallationIdPersistenceImpl::class.java)
            .singleton()

        module
            .bind(DeleteAccountPersistence::class.java)
            .to(DeleteAccountPersistenceImpl::class.java)
            .singleton()

        module
            .bind(VersionInfoPersistence::class.java)
            .to(VersionInfoPersistenceImpl::class.java)
            .singleton()

        // Like its neighbours, TOTPTokenPersistence uses a direct class binding. Toothpick
        // constructs TOTPTokenPersistenceImpl itself, so that class must be constructible by the
        // injector.
        module
            .bind(TOTPTokenPersistence::class.java)
            .to(TOTPTokenPersistenceImpl::class.java)
            .singleton()

        module
            .bind(CardPersistence::class.java)
            .to(CardPersistenceImpl::class.java)
            .singleton()

        // The interface comes from the persistence package, but the implementation is imported
        // from the preferences package. A maintainer looking for HistoryFilterPersistenceImpl
        // should look there.
        module
            .bind(HistoryFilterPersistence::class.java)
            .to(HistoryFilterPersistenceImpl::class.java)
            .singleton()

        module
            .bind(UserStatePersistence::class.java)
            .to(UserStatePersistenceImpl::class.java)
            .singleton()

        module
            .bind(PushPersistence::class.java)
            .to(PushPersistenceImpl::class.java)
            .singleton()

        module
            .bind(LaunchPersistence::class.java)
            .to(LaunchPersistenceImpl::class.java)
            .singleton()

        module
            .bind(PermissionsPersistence::class.java)
            .to(PermissionsPersistenceImpl::class.java)
            .singleton()

        // The key is the interface spelled PurshaseListPersistence, exactly as declared. Injection
        // points must request that type, while the bound implementation is
        // PurchaseListPersistenceImpl.
        module
            .bind(PurshaseListPersistence::class.java)
            .to(PurchaseListPersistenceImpl::class.java)
            .singleton()

        // Database types are not constructed directly. Toothpick instantiates AppDatabaseProvider
        // and calls its get(), and providesSingleton() keeps the returned AppDatabase so that
        // later injections reuse it instead of calling get() again. AppDatabase is imported from
        // the db package, outside the app's storage packages.
        module
            .bind(AppDatabase::class.java)
            .toProvider(
                AppDatabaseProvider::class.java
            )
            .providesSingleton()

        // DynamicTextDatabase follows the same provider pattern. One call to
        // DynamicTextDatabaseProvider's get() supplies the instance for the whole scope.
        module
            .bind(DynamicTextDatabase::class.java)
            .toProvider(
                DynamicTextDatabaseProvider::class.java
            )
            .providesSingleton()

        // ShopDatabase is the third provider-backed binding. Replacing providesSingleton() here
        // with a plain provider binding would let each injection receive the result of a fresh
        // get() call.
        module
            .bind(ShopDatabase::class.java)
            .toProvider(
                ShopDatabaseProvider::class.java
            )
            .providesSingleton()

        // From here on, bindings return to the direct interface-to-class form used before the
        // database block.
        module
            .bind(OnboardingPersistence::class.java)
            .to(OnboardingPersistenceImpl::class.java)
            .singleton()

        module
            .bind(OverloadPersistence::class.java)
            .to(OverloadPersistenceImpl::class.java)
            .singleton()

        // AccountPersistence and its implementation live in the account subpackage. The binding is
        // still registered in this same module and scope.
        module
            .bind(AccountPersistence::class.java)
            .to(AccountPersistenceImpl::class.java)
            .singleton()

        module
            .bind(DeliveryInitialRequestPersistence::class.java)
            .to(DeliveryInitialRequestPersistenceImpl::class.java)
            .singleton()

        module
            .bind(UserMajorityPersistence::class.java)
            .to(UserMajorityPersistenceImpl::class.java)
            .singleton()

        module
            .bind(EMailChecksPersistence::class.java)
            .to(EMailChecksPersistenceImpl::class.java)
            .singleton()

        module
            .bind(TicketPromoPersistence::class.java)
            .to(TicketPromoPersistenceImpl::class.java)
            .singleton()

        // The four wallet bindings that follow, for bank account, phone, need-update flag and
        // info, are independent keys. Each gets its own singleton, and none is derived from
        // another here.
        module
            .bind(WalletBankAccountPersistence::class.java)
            .to(WalletBankAccountPersistenceImpl::class.java)
            .singleton()

        module
            .bind(WalletPhonePersistence::class.java)
            .to(WalletPhonePersistenceImpl::class.java)
            .singleton()

        module
            .bind(WalletNeedUpdatePersistence::class.java)
            .to(WalletNeedUpdatePersistenceImpl::class.java)
            .singleton()

        module
            .bind(WalletInfoPersistence::class.java)
            .to(WalletInfoPersistenceImpl::class.java)
            .singleton()

        // BiometricSettingsPersistence is a singleton like the rest, so a settings change made
        // through one injected reference is seen through every other reference in the scope.
        module
            .bind(BiometricSettingsPersistence::class.java)
            .to(BiometricSettingsPersistenceImpl::class.java)
            .singleton()

        module
            .bind(MarketPlacePersistence::class.java)
            .to(MarketPlacePersistenceImpl::class.java)
            .singleton()

        // InstallReferrerPersistence is bound the same way as the other plain persistence types.
        module
            .bind(InstallReferrerPersistence::class.java)
            .to(InstallReferrerPersistenceImpl::class.java)
            .singleton()

        // DynamicTextsPersistence and PersonalPromotionsPersistence come from the kdpay
        // subpackage. DynamicTextsPersistence is a different key from the DynamicTextDatabase
        // bound above.
        module
            .bind(DynamicTextsPersistence::class.java)
            .to(DynamicTextsPersistenceImpl::class.java)
            .singleton()

        module
            .bind(PersonalPromotionsPersistence::class.java)
            .to(PersonalPromotionsPersistenceImpl::class.java)
            .singleton()

        // ExperimentsPersistence is a singleton, so all injectors in the scope share one
        // ExperimentsPersistenceImpl instance.
        module
            .bind(ExperimentsPersistence::class.java)
            .to(ExperimentsPersistenceImpl::class.java)
            .singleton()

        // ShownStoriesPersistence is a separate key from StoriesInMemoryPersistence, and each is
        // bound to its own implementation.
        module
            .bind(ShownStoriesPersistence::class.java)
            .to(ShownStoriesPersistenceImpl::class.java)
            .singleton()

        // The implementation class name ScanGoOnoardingPersistanceImpl is used exactly as declared
        // in its package. It is the target for ScanGoOnboardingPersistence.
        module
            .bind(ScanGoOnboardingPersistence::class.java)
            .to(ScanGoOnoardingPersistanceImpl::class.java)
            .singleton()

        // The scan-and-go product bucket types come from the persistence.calsalio packages rather
        // than the app storage packages. They are still bound as singletons in the same scope as
        // the rest.
        module
            .bind(ScanGoProductBucketInfoPersistence::class.java)
            .to(ScanGoProductBucketInfoPersistenceImpl::class.java)
            .singleton()

        // ScanGoCheckingPersistence also comes from the persistence.calsalio packages. As the last
        // binding, it ends bindInto. After this, the module has no further effect until a scope
        // that installs it resolves one of these types.
        module
            .bind(ScanGoCheckingPersistence::class.java)
            .to(ScanGoCheckingPersistenceImpl::class.java)
            .singleton()
    }
}
