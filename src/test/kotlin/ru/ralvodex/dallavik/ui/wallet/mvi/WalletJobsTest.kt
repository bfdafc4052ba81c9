/*
 * Drives the wallet as a signed-in member under Robolectric: each test starts MainActivity, pushes
 * a SparRoute onto its router or clicks through the screens, lets the app settle, then checks the
 * route name or the top controller's class, the on-screen layout and the visible texts. Network
 * calls go to LocalServer, whose recorded requests the tests read back to check what the app sent.
 * Screens and tests share objects through named Toothpick scopes: the PIN screen is pushed under
 * "card_scope", and the test later opens that same scope to read the stored PIN. The last two
 * tests skip the screens and build the wallet models directly, over reflective proxies.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppHashGenerator
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModelImpl
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl
import ru.ralvodex.dallavik.repository.wallet.WalletRepository
import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepository
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepository
import ru.ralvodex.dallavik.R as AppR
import ru.ralvodex.dallavik.ui.core.R as CoreR
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.assertGap
import ru.ralvodex.dallavik.testing.pagedList
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelView
import ru.ralvodex.dallavik.ui.core.items.SettingsToggleModelView
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.Toothpick

/** Wallet jobs 43-50: a signed-in member opens, sets up and uses the wallet through its screens. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    @Before
    fun host() {
        // Each test starts from a running local server, a prepared host and a signed-in member,
        // set up in this order.
        LocalServer.start()
        prepareHost()
        signIn()
    }


    /**
     * setup() runs the activity through create, start and resume, and settle(40) lets its first
     * routing finish before any test reads the screen.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(40) }

    /**
     * Walks the tree depth first and checks only each TextView's own visibility, so a visible
     * TextView inside a hidden parent is still collected. EditTexts and Buttons are TextViews, so
     * their text is collected too.
     */
    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws if no router or no top controller exists, so it must only be called once a screen is
     * shown.
     */
    private fun MainActivity.top() = router!!.topController!!

    @Test
    fun `job 43 - a new member agrees to the wallet and asks for the SMS code with his phone`() {
        val activity = start()
        // The card screen shows the wallet agreement once (OnboardingPersistence.mustShowKdAgreement).
        assertEquals(SparRoute.KDAgreementNewFlow.path, activity.router!!.currentRouteName())

        frames()
        // performClick runs the listener whatever lies over the button, so whether a touch reaches
        // it is checked first.
        assertTrue(takesTouch(activity.top().view!!.findViewById(R.ViewId.btnAccept)))
        activity.top().view!!.findViewById<View>(R.ViewId.btnAccept).performClick()
        settle()
        assertEquals(SparRoute.KDAuthNewFlow.path, activity.router!!.currentRouteName())

        val screen = activity.top().view!!
        frames()
        assertApart(screen.findViewById(R.ViewId.btnBack), screen.findViewById(R.ViewId.edtPhone),
            screen.findViewById(R.ViewId.chkAccept), screen.findViewById(R.ViewId.btnConfirm))
        screen.findViewById<CheckBox>(R.ViewId.chkAccept).isChecked = true
        screen.findViewById<EditText>(R.ViewId.edtPhone).setText("+998901234567")
        settle()
        screen.findViewById<View>(R.ViewId.btnConfirm).performClick()
        settle()

        // single() fails if the confirm click sent no login request or more than one.
        val login = LocalServer.requestsTo("/api/login").single()
        // readUtf8 consumes the recorded body, so it can be read only once per request.
        assertTrue(login.body.readUtf8().contains("\"phone_number\":\"+998901234567\""))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 44 - the member sets the wallet PIN on the keypad, twice, and it is kept`() {
        val activity = start()
        // As CardPresenter opens it: SWITCH_ON under the card's scope, which holds the biometric model.
        activity.router!!.push(SparRoute.KDBiometry(BiometricCase.SWITCH_ON), RouteContext("card_scope"))()
        settle()
        assertEquals(SparRoute.KDBiometry(BiometricCase.SWITCH_ON).path, activity.router!!.currentRouteName())

        val keypad = activity.top().view!!
        // Only these four digits are mapped, and getValue throws for any other, so every PIN typed
        // here must use 1, 3, 5 and 7.
        val digits = mapOf('1' to CoreR.id.numeric_board_view_button_1, '3' to CoreR.id.numeric_board_view_button_3,
            '5' to CoreR.id.numeric_board_view_button_5, '7' to CoreR.id.numeric_board_view_button_7)
        // the four dots and the keypad lie on screen, apart; each key takes a finger's touch before it is typed
        frames()
        assertApart(keypad.findViewById(AppR.id.pin1), keypad.findViewById(AppR.id.pin2), keypad.findViewById(AppR.id.pin3),
            keypad.findViewById(AppR.id.pin4), keypad.findViewById(AppR.id.numberBoardView))
        // Two passes of "1357": the keypad takes the PIN and then its confirmation. settle(2)
        // after each key lets the press be handled before the next one.
        repeat(2) {
            "1357".forEach {
                frames()
                assertTrue(takesTouch(keypad.findViewById(digits.getValue(it))))
                keypad.findViewById<View>(digits.getValue(it)).performClick(); settle(2)
            }
            settle()
        }

        val pins = Toothpick.openScope("card_scope").getInstance(BiometricRepository::class.java)
        // blockingGet waits for the repository's Single, so the assert sees the value the keypad
        // flow stored.
        assertEquals("1357", pins.getPin().blockingGet())
    }

    @Test
    fun `job 44 - the wallet settings do not cover their rows with the error texts`() {
        val activity = start()
        // the member has a PIN and the phone can check a fingerprint, so the settings offer their biometry toggle
        Toothpick.openScope("card_scope").getInstance(BiometricRepository::class.java).setPin("1357").blockingAwait()
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        activity.router!!.push(SparRoute.KDAccountSettings)()
        settle()
        assertEquals("WalletSettingsController", activity.top().javaClass.simpleName)
        frames()
        activity.top().view!!.let { assertApart(it.findViewById(R.id.toolbar), it.findViewById(R.id.walletSettingsList)) }
        val shown = ru.ralvodex.dallavik.testing.visibleTexts(activity.top().view!!)
        // On failure the message lists every visible text, showing which error string covered the
        // rows.
        assertTrue(shown.toString(), listOf(ru.ralvodex.dallavik.R.string.MA_main_screen_base_error_title,
            ru.ralvodex.dallavik.R.string.MA_main_screen_base_error_button).none { activity.getString(it) in shown })
        // each row's chevron shows, with a size, on its title's line
        val rows = activity.top().view!!.findViewById<ViewGroup>(R.id.walletSettingsList).children.filterIsInstance<SettingsButtonModelView>().toList()
        // all() on an empty list is true, so isNotEmpty keeps the test from passing when no button
        // rows exist. chevron.top < title.bottom puts the chevron's top edge above the title's
        // lower edge.
        assertTrue(rows.isNotEmpty() && rows.all { it.chevronView.drawable != null && it.chevronView.width > 0 && it.chevronView.height > 0 && it.chevronView.top < it.titleView.bottom })
        // the biometry toggle's icon and words lie apart, with a gap between them
        val toggle = activity.top().view!!.findViewById<ViewGroup>(R.id.walletSettingsList).children.filterIsInstance<SettingsToggleModelView>().single()
        assertGap(toggle.iconView, toggle.titleView, 8)
    }

    @Test
    fun `job 50 - the wallet unavailable screen tells the member to try later`() {
        val activity = start()
        activity.router!!.push(SparRoute.KDUnavailable)()
        settle()
        assertEquals("WalletUnavailableController", activity.top().javaClass.simpleName)
        frames()
        val unavailable = activity.top().view!!
        assertApart(unavailable.findViewById(R.id.btn_close), unavailable.findViewById(R.id.description), unavailable.findViewById(R.id.btn_ok))
        assertTrue(takesTouch(unavailable.findViewById(R.id.btn_close)))
        // A substring match on any visible text, so any wording that contains "недоступен" passes.
        assertTrue(texts(activity.top().view).any { it.contains("недоступен") })
    }

    @Test
    fun `job 43 - a file offered on the wallet agreement page is saved to the downloads once writing is allowed`() {
        val activity = start()
        // Writing is allowed before the page opens, so the download below is not stopped on the
        // permission.
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.router!!.push(SparRoute.KDAgreementText("https://documents.test/offer"))()
        settle()
        val page = activity.top().view!!.findViewById<android.webkit.WebView>(ru.ralvodex.friensclub.ui.document.mvi.R.id.controller_content)
        // Calls the WebView's download listener directly, as the page would for an attachment.
        // requestCount 1 means exactly one download was queued.
        org.robolectric.Shadows.shadowOf(page).downloadListener
            .onDownloadStart("https://documents.test/offer.pdf", "agent", "attachment; filename=offer.pdf", "application/pdf", 100)
        settle()
        assertEquals(1, org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.DownloadManager::class.java)).requestCount)
    }

    @Test
    fun `job 49 - the account creation error screen shows the error it was opened with`() {
        val activity = start()
        activity.router!!.push(SparRoute.KDCreateAccountError("Паспорт не прошёл проверку"))()
        settle()
        assertEquals("ErrorController", activity.top().javaClass.simpleName)
        // The message passed into the route must appear verbatim as one whole visible text, not
        // merely inside a longer one.
        assertTrue(texts(activity.top().view).toString(), "Паспорт не прошёл проверку" in texts(activity.top().view))
    }

    @Test
    fun `the wallet's operations list loads its operations again when it is refreshed`() {
        var loads = 0
        // The proxy answers only getOperations, each time with a Single that adds one to loads for
        // every subscription and yields an empty page. Every other method returns null.
        val history = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletHistoryRepository::class.java)) { _, method, _ ->
            if (method.name == "getOperations") Single.fromCallable { loads++; Operations(emptyList(), null, null) } else null
        } as WalletHistoryRepository
        // The same proxy backs both the model and the data source, so every load, whichever path
        // asks for it, is counted.
        val model: WalletHistoryModel = WalletHistoryModelImpl(
            Toothpick.openScope("ROOT_APP_SCOPE").getInstance(AppSchedulers::class.java), history, OperationsDataSource(history))
        val list = pagedList(model.getOperations(pageSize = 10))
        settle()
        list.refresh()
        settle()
        // The first page load makes 1 and the refresh makes 2.
        assertEquals(2, loads)
    }

    @Test
    fun `the wallet's sign-in errors are cleared after every reset, not only the first`() {
        // Every dependency is a proxy whose methods all return null; this test calls only
        // resetErrors and reads clearErrorState.
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null })
        val model: WalletModel = WalletModelImpl(Toothpick.openScope("ROOT_APP_SCOPE").getInstance(AppSchedulers::class.java),
            none(WalletRepository::class.java), none(BiometricRepository::class.java), none(DeviceInfo::class.java),
            none(AppHashGenerator::class.java), none(InstallReferrerPersistence::class.java), none(MessagingTokenPersistence::class.java))
        // The observer subscribes before the first reset, so both emissions are recorded.
        val cleared = model.clearErrorState.test()
        // The sign-in screens reset the errors each time one is shown: a first failed attempt, then a later one.
        model.resetErrors()
        cleared.awaitCount(1)
        model.resetErrors()
        cleared.awaitCount(2)
        assertEquals(2, cleared.valueCount())
    }
}
