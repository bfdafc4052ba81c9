/*
 * Hosts the app's single screen. On attach it opens a foreground dependency scope under the root
 * scope. onCreate then takes the launch, deeplink and preference models from that scope, reports
 * push-notification taps, attaches a router to the top content frame starting at Splash, and
 * subscribes to the wallet, login and keyboard streams. After that the login state picks the root
 * route, and incoming intents go to dynamic-link handling. Notification reports are sent at once
 * when online, or saved to preferences and sent by a later online launch. onDestroy removes the
 * observer, disposes the subscriptions and closes the foreground scope.
 */
package ru.ralvodex.dallavik

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.handlers.DeeplinkStarter
import app.handlers.DynamicLinkErrorLogger
import app.handlers.IntentDeeplinkHandler
import app.handlers.KeyboardStatusConsumer
import app.mapping3.ActionMapperOne
import com.galnedex.wallet.rx.WalletRx
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import kotlin.random.Random
import permissions.Permissions
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.routing.ConductorAppRouter
import ru.ralvodex.base.ui.mvi.core.routing.RouteObserver
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.databinding.MainActivityBinding
import ru.ralvodex.dallavik.domain.authentication.di.DomainAuthenticationModule
import ru.ralvodex.dallavik.domain.authentication.login.LoginModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_CLOSED
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_OPENED
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.domain.launch.LaunchModel
import ru.ralvodex.dallavik.domain.main.di.DomainMainModule
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService
import ru.ralvodex.dallavik.dynamiclinks.DynamiclinksHandler
import ru.ralvodex.dallavik.modules.ForegroundActivityModule
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.util.StoriesServiceConnection
import ru.ralvodex.dallavik.util.isOnline
import ru.ralvodex.dallavik.util.toSeconds
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick
import util.KeyboardObserver
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainActivityBinding
    /**
     * Holds the wallet, login and keyboard subscriptions started in onCreate; onDestroy disposes
     * them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Nulled in onDestroy, so every launchModel?. call after that does nothing.
     */
    internal var launchModel: LaunchModel? = null
    private var deeplinksModel: DeeplinksModel? = null
    private var appPreferences: AppPreferences? = null
    /**
     * Set in attachBaseContext, which runs before onCreate; every scope!! call in onCreate relies
     * on that order.
     */
    internal var scope: Scope? = null
    internal var router: ConductorAppRouter<SparRoute>? = null
    /**
     * The same instance is given to ForegroundActivityModule and to bindService/unbindService, so
     * anything injected with it sees the binding made in onStart.
     */
    private val storiesServiceConnection = StoriesServiceConnection()
    /**
     * Set only here, in onPause; it is internal so code holding this activity can read it.
     */
    internal val paused = AtomicBoolean(false)
    /**
     * Kept so that onDestroy can remove the same observer instance from the router.
     */
    private var routeObserver: RouteObserver? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        Timber.i("attachBaseContext()")
        // FOREGROUND_APP_SCOPE is opened as a child of ROOT_APP_SCOPE, so bindings installed by
        // the application are also resolvable from it.
        val appScope = Toothpick.openScopes("ROOT_APP_SCOPE",
                "FOREGROUND_APP_SCOPE")
        // The foreground module is given this activity and the stories connection, so both can be
        // injected into anything resolved from this scope.
        appScope.installModules(ForegroundActivityModule(activity = this,
                service = storiesServiceConnection),
                DomainAuthenticationModule(),
                DomainMainModule(),
                DomainProfileModule(),
                DomainOnboardingsModule())

        scope = appScope
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that routed screens receive the results of activities they started.
        router?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A null router counts as not handled.
        val handled = router?.handleBack() == true
        if (handled) return

        // On API levels above 30 the activity is finished directly instead of the default back handling
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate() isRecreated = ${savedInstanceState != null}")
        launchModel = scope!!.getInstance(LaunchModel::class.java)
        appPreferences = scope!!.getInstance(AppPreferences::class.java)
        deeplinksModel = scope!!.getInstance(DeeplinksModel::class.java)
        // Pending deeplinks left from an earlier activity instance are cleared before this
        // launch's intent is processed.
        deeplinksModel?.clear()
        val extras = intent.extras
        if (extras != null) {
            val params = mutableMapOf<String, String>()
            for (key in extras.keySet()) {
                // Every extra is read as a String; a missing or non-string value becomes an empty
                // string.
                params[key] = extras.getString(key).orEmpty()
            }
            // An id extra marks a launch from a tapped push. One tap yields two reports with the
            // same id and timestamp, first delivered and then clicked.
            if (params.containsKey("id")) {
                val pushNotificationModel = PushNotificationModel (
                    id= params["id"] ?: Random.nextLong().toString(),
                    status = "delivered",
                    urlLink = params["applink"].orEmpty(),
                    timestamp = System.currentTimeMillis().toSeconds(),
                    payloadMark = params["mark"].orEmpty()
                )
                // Offline, both reports are saved under pushNotificationKey; the block at the end
                // of onCreate reads them back and sends them on a later online launch.
                if (isOnline()) {
                    launchModel?.sendNotificationInfo(pushNotificationModel)
                    launchModel?.sendNotificationInfo(pushNotificationModel.copy(status = "clicked"))
                } else {
                    appPreferences?.savePushNotificationModel("pushNotificationKey", pushNotificationModel)
                    appPreferences?.savePushNotificationModel("pushNotificationKey", pushNotificationModel.copy(status = "clicked"))
                }
            }
        }
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hides the keyboard whenever a route transition starts
        routeObserver = object : RouteObserver {
            override fun popStarted(routePath: String, previousRoutePath: String?) {
                hideKeyboard()
            }

            override fun pushStarted(routePath: String, previousRoutePath: String?) {
                hideKeyboard()
            }

            override fun popCompleted(routePath: String, previousRoutePath: String?) {}

            override fun pushCompleted(routePath: String, previousRoutePath: String?) {}
        }

        // The Router from the scope is cast to ConductorAppRouter, so any other implementation
        // would throw ClassCastException. Because savedInstanceState is passed as null, a
        // recreated activity starts again from Splash and does not restore its back stack.
        router = (scope!!.getInstance(Router::class.java) as ConductorAppRouter<SparRoute>).apply {
            attachTo(
                    activity = this@MainActivity,
                    containerViewId = R.id.top_content_frame,
                    savedInstanceState = null,
                    initialRoot = SparRoute.Splash
            )

            addRouteObserver(routeObserver!!)
        }



        // When the wallet asks for it, the user's device is registered again through the launch
        // model. onErrorReturn keeps an error from reaching subscribe(), which has no error
        // handler.
        val walletSyncDisposable = scope!!.getInstance(WalletRx::class.java).needUpdateUserDevice()
                .filter { it }
                .observeOn(scope!!.getInstance(AppSchedulers::class.java).ui)
                .doOnNext {
                    Timber.i("User device update required")
                    // Runs on the UI scheduler because of the observeOn above; subscribeOn moves
                    // only the subscription to io.
                    launchModel?.updateUserDevice()
                }
                .onErrorReturn {
                    // After an error the stream emits false and completes. The subscriber ignores
                    // that value, and no later update request is seen.
                    false
                }
                .subscribeOn(scope!!.getInstance(AppSchedulers::class.java).io)
                .subscribe()
        disposables.add(walletSyncDisposable)

        val loginModel = scope!!.getInstance(LoginModel::class.java)
        // The first emitted state, whatever it is, picks the root route; after that only guest
        // states pass (a sign-out returns to the guest tabs), while later signed-in states are
        // dropped. The filter and doOnNext run before observeOn.
        var signedIn = 0
        // Example: the states guest, signed-in, guest make the counter 1, then drop the second
        // state, then make it 2, so the root is replaced twice.
        disposables.add(loginModel.authState()
                .filter { signedIn == 0 || it is SmartKitGuestState }
                .doOnNext {
                    signedIn++
                }
                .observeOn(scope!!.getInstance(AppSchedulers::class.java).ui)
                // Guests get the unauthorized tabs and signed-in users the authorized ones,
                // unless AppConfig asks for the default screen.
                .map(ActionMapperOne(20))
                .map { it as SparRoute }
                .subscribe { route ->
                    router?.replaceRoot(route)
                }
        )


        // Keyboard status is measured on the top content frame, the same container that the router
        // attaches to.
        val keyboardModel = scope!!.getInstance(KeyboardModel::class.java)
        // distinctUntilChanged passes only real keyboard changes to KeyboardModel; the first
        // change after a pause is dropped (KeyboardStatusConsumer).
        disposables.add(KeyboardObserver(binding.topContentFrame)
                .status()
                .distinctUntilChanged()
                .map { status ->
                    if (status == KeyboardObserver.KeyboardStatus.OPEN) KEYBOARD_OPENED else KEYBOARD_CLOSED
                }
                .subscribe(KeyboardStatusConsumer(this, keyboardModel)))

        // The banners cached by the previous run are dropped, so this run shows fresh ones.
        val database = scope!!.getInstance(AppDatabase::class.java)
        // clearAll runs on the io scheduler, and the completion log is delivered on the UI
        // scheduler.
        Completable.fromCallable { database.bannersDao.clearAll() }
                .doOnComplete { Timber.i("Launch background tasks completed") }
                .subscribeOn(scope!!.getInstance(AppSchedulers::class.java).io)
                .observeOn(scope!!.getInstance(AppSchedulers::class.java).ui)
                .subscribe()

        // The handler is created and not kept, so the intent is processed from its constructor.
        val launchIntent = intent
        // A resolved dynamic link is started as is. Without one, the intent's raw data (with the
        // dynamic-link prefix trimmed) and its "link" and "deeplink_path" extras are started.
        DynamiclinksHandler(
                this,
                launchIntent,
                DynamicLinkErrorLogger,
                DeeplinkStarter(this),
                IntentDeeplinkHandler(launchIntent, this)
        )

        // Sends each non-null report saved while offline, then removes the key. When the
        // preferences return null, nothing is sent or removed.
        if(isOnline()) {
            appPreferences?.getPushNotificationModels(
                "pushNotificationKey"
            )?.let { models ->
                models.forEach {
                    it?.let {
                        launchModel?.sendNotificationInfo(it)
                    }
                }
                appPreferences?.removeValue(
                    "pushNotificationKey"
                )
            }
        }
    }

    /**
     * The observer is removed before router and routeObserver are nulled, because removal needs
     * both instances. The foreground scope is closed before super.onDestroy.
     */
    override fun onDestroy() {
        Timber.i("onDestroy()")
        launchModel = null
        router?.removeRouteObserver(routeObserver!!)
        router = null
        routeObserver = null
        disposables.dispose()
        Toothpick.closeScope("FOREGROUND_APP_SCOPE")
        Toothpick.reset(scope!!)
        scope = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.i("onNewIntent()")
        super.onNewIntent(intent)
        // A null intent skips both link and notification handling.
        if (intent == null) return

        // Each new intent gets the same dynamic-link processing as the launch intent in onCreate.
        DynamiclinksHandler(
                this,
                intent,
                DynamicLinkErrorLogger,
                DeeplinkStarter(this),
                IntentDeeplinkHandler(intent, this)
        )

        // From API 33 the typed getSerializableExtra is used; older levels use the untyped call
        // with a safe cast, so an extra of another type gives null.
        val pushNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "NOTIFICATION_CLICKED_EXTRA", PushNotificationModel::class.java)
        } else {
            intent.getSerializableExtra("NOTIFICATION_CLICKED_EXTRA") as? PushNotificationModel
        }

        // Unlike the launch path, only one report is made. It keeps its own status and gets the
        // current time in seconds as its timestamp; offline it is saved for the next online
        // onCreate.
        if (pushNotification != null) {
            if (isOnline()) {
                launchModel?.sendNotificationInfo(pushNotification.copy(timestamp = System.currentTimeMillis().toSeconds()))
            } else {
                appPreferences?.savePushNotificationModel("pushNotificationKey", pushNotification.copy(timestamp = System.currentTimeMillis().toSeconds()))
            }
        }

        Timber.w("new intent $intent")
    }

    override fun onPause() {
        super.onPause()
        paused.set(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Permissions.onRequestPermissionsResult(this, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, including each return from the background.
        launchModel?.onAppOpened()
        // Bound on each start and unbound in onStop, so the binding lasts only while the activity
        // is started; BIND_AUTO_CREATE creates the service if it is not running.
        bindService(Intent(this, ForcedStoriesSyncService::class.java) , storiesServiceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(storiesServiceConnection)
    }

    internal fun startDeeplink(link: String) {
        Timber.d("starting with link = $link")
        // Does nothing once onDestroy has cleared the scope; otherwise any pending deeplink is
        // replaced by this one.
        if (scope != null) {
            deeplinksModel?.clear()
            deeplinksModel?.startPending(link)
        }
    }

    // Strips the 28-character link host prefix
    internal fun trimLink(link: String): String {
        // Example: the prefix followed by "promo" gives "promo"; a string without the prefix is
        // returned unchanged.
        return if (link.startsWith("https://dynamic-app.example/")) {
            link.substring(28)
        } else {
            link
        }
    }
}
