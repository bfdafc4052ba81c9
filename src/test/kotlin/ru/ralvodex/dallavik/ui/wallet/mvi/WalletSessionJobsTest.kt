package ru.ralvodex.dallavik.ui.wallet.mvi

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.bluelinelabs.conductor.Controller
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.R as CoreR
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.StandInServer
import stubs.server.objs
import toothpick.Toothpick

/** Wallet jobs 43, 45-50 past the SMS code: a member with a wallet session uses the wallet. */
@RunWith(RobolectricTestRunner::class)
class WalletSessionJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        // The stand-in's wallet login hands out the session in its cookie and sends the SMS code; the
        // code confirmation opens the account (wallet user 55 of its data).
        LocalServer.answer("/v1/user/loyalty/", """{"data":{"cards":[{"id":"c1","number":"2900123456785","is_virtual":false,
            "status_code":"1","balance":"1234.50","active_balance":"1200","level":{"name":"Gold"}}]}}""")
        LocalServer.answer("/api/user", """{"data":{"account":[$ACCOUNT],
            "forms":[{"type":"upread","status":"not_exists","is_required":true,"version":1}]}}""")
    }


    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.top() = router!!.topController!!

    /** The SMS code that the stand-in sent to the member's phone for the wallet's login. */
    private var smsCode = ""

    /**
     * The member agrees, gives his phone and types the SMS code (as the phone shows it, or [code] when the test puts
     * that one on the phone) on the code screen's keypad.
     */
    private fun openWalletSession(phoneNumber: String = PHONE, code: String? = null): MainActivity {
        val activity = openCodeScreen(phoneNumber)
        val keypad = activity.top().view!!
        val digits = listOf(R.ViewId.btn0, R.ViewId.btn1, R.ViewId.btn2, R.ViewId.btn3, R.ViewId.btn4,
            R.ViewId.btn5, R.ViewId.btn6, R.ViewId.btn7, R.ViewId.btn8, R.ViewId.btn9)
        code?.let { StandInServer.state.sms[phoneNumber] = it }
        smsCode = StandInServer.state.sms.getValue(phoneNumber)
        smsCode.forEach { keypad.findViewById<View>(digits[it - '0']).performClick(); settle(2) }
        settle()
        return activity
    }

    /** The member agrees and gives his phone: the SMS code screen opens. */
    private fun openCodeScreen(phoneNumber: String = PHONE): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(40) }
        activity.top().view!!.findViewById<View>(R.ViewId.btnAccept).performClick()
        settle()
        val phone = activity.top().view!!
        phone.findViewById<CheckBox>(R.ViewId.chkAccept).isChecked = true
        phone.findViewById<EditText>(R.ViewId.edtPhone).setText(phoneNumber)
        settle()
        phone.findViewById<View>(R.ViewId.btnConfirm).performClick()
        settle()
        assertEquals(SparRoute.KDConfirmAuth("", null).path, activity.router!!.currentRouteName())
        return activity
    }

    @Test
    fun `job 43 - the SMS code screen's keys are 48dp high with their digits centred, the countdown's words apart from its time`() {
        val screen = openCodeScreen().top().view!!
        frames()
        val keys = listOf(R.ViewId.btn1, R.ViewId.btn5, R.ViewId.btn9, R.ViewId.btn0).map { screen.findViewById<TextView>(it) }
        keys.forEach {
            assertEquals(48 * it.resources.displayMetrics.density, it.height.toFloat(), 1f)
            assertEquals(Gravity.CENTER, it.gravity and Gravity.CENTER)
        }
        assertApart(*keys.toTypedArray(), screen.findViewById(R.ViewId.btnBackspace))
        assertTrue(takesTouch(keys[1]))
        // the six code cells are 48dp, their digits centred, side by side on the screen
        val cells = listOf(R.ViewId.tvPIN1, R.ViewId.tvPIN2, R.ViewId.tvPIN3, R.ViewId.tvPIN4, R.ViewId.tvPIN5, R.ViewId.tvPIN6)
            .map { screen.findViewById<TextView>(it) }
        cells.forEach {
            assertEquals(48 * it.resources.displayMetrics.density, it.width.toFloat(), 1f)
            assertEquals(48 * it.resources.displayMetrics.density, it.height.toFloat(), 1f)
            assertEquals(Gravity.CENTER, it.gravity and Gravity.CENTER)
        }
        assertApart(*cells.toTypedArray())
        assertTrue(cells.last().right <= screen.width)
        val (words, time) = listOf(R.ViewId.tvTimeRemainingText, R.ViewId.tvTimeRemaining).map { screen.findViewById<TextView>(it) }
        assertApart(words, time)
        assertTrue("${words.right} ${time.left}", time.left > words.right)
    }

    @Test
    fun `job 43 - the SMS code typed on the code screen is confirmed with the wallet's session and opens the account`() {
        val activity = openWalletSession(code = "048219")

        val confirm = LocalServer.requestsTo("/api/user/confirm").single()
        assertEquals("55", confirm.requestUrl!!.queryParameter("id"))
        assertTrue(confirm.getHeader("Cookie")!!.startsWith("session_id=wallet-"))
        // The code goes out as typed, its leading zero kept.
        assertTrue(confirm.body.readUtf8().contains("\"phone_code\":\"048219\""))
        assertEquals(SparRoute.KDAccount.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 43 - a member whose identification form is not filled goes on to the form after the SMS code`() {
        StandInServer.state.objs("wallet", "users").first { it["phone"] == PHONE }.objs("forms").single()["status"] = "not_exists"
        val activity = openWalletSession()

        assertEquals(SparRoute.KDUpRead().path, activity.router!!.currentRouteName())
        assertEquals("UpReadController", activity.top().javaClass.simpleName)
        assertEquals("upread", LocalServer.requestsTo("/api/form").single().requestUrl!!.queryParameter("type"))
    }

    @Test
    fun `job 43 - a wrong SMS code keeps the member on the code screen, without a wallet account`() {
        LocalServer.answer("/api/user/confirm", """{"error":{"code":"WrongCode","user_message":"Неверный код"}}""", code = 400)
        val activity = openWalletSession()

        assertEquals(1, LocalServer.requestsTo("/api/user/confirm").size)
        assertEquals(SparRoute.KDConfirmAuth("", null).path, activity.router!!.currentRouteName())
        assertEquals(false, activity.router!!.contains(SparRoute.KDAccount))
        // The wallet's own message is shown under the code.
        val screen = texts(activity.top().view)
        assertTrue(screen.toString(), screen.contains("Неверный код"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 45 - the account shows the wallet's balance and the cashback gathered`() {
        LocalServer.answer("/api/user/cashback_info", """{"data":{"collapsed":false,"widgets":[
            {"name":"header","id":1,"collapsable":false,"params":[{"name":"text","value":"Кешбэк"},{"name":"right_element","type":"open"}]},
            {"name":"cashback_sum","id":2,"collapsable":true,"params":[{"name":"text","value":"Накоплено"},{"name":"sum","value":"30","currency":"₽"}]}]}}""")
        val activity = openWalletSession()
        settle(20)

        val account = texts(activity.top().view)
        assertTrue(account.toString(), account.contains("1250,50 ₽"))
        frames()
        val page = activity.top().childRouters.single().backstack.last().controller
        val wallet = page.view!!
        assertApart(wallet.findViewById(R.id.toolbar), wallet.findViewById(R.id.wallet_list))
        assertTrue(takesTouch(wallet.findViewById(R.id.settings)))
        // The balance reads as the wallet's setBalance formats it: the roubles in bold.
        val balance = laidOutRow(page, listModels(page).indexOfFirst { it.startsWith("BalanceModelViewModel_") }).findViewById<TextView>(R.id.balance)
        assertTrue((balance.text as Spanned).getSpans(0, 4, StyleSpan::class.java).any { it.style == Typeface.BOLD })
        // The cashback's value lies in its card under its header; a touch on the header hides it, another shows it.
        val card = laidOutRow(page, listModels(page).indexOfFirst { it.startsWith("PurchaseAmountProgressViewModel_") })
        val (header, value) = listOf("Кешбэк", "30 ₽").map { t -> firstIn(card) { it is TextView && it.text == t }!! }
        val (c, h, v) = listOf(card, header, value).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("$c $h $v", c.contains(v) && v.top >= h.bottom)
        assertApart(card.findViewById(R.id.icon))
        fun shown(t: String) = firstIn(page.view!!) { it is TextView && it.text == t && it.isShown }
        repeat(2) { tap(shown("Кешбэк")!!); settle(); frames(); assertEquals(it == 1, shown("30 ₽") != null) }
        // The list's last row, "Все операции", scrolled into view lies above the SBP footer, not under it.
        val list = wallet.findViewById<RecyclerView>(R.id.wallet_list).apply { scrollToPosition(adapter!!.itemCount - 1) }
        frames()
        val allOperations = firstIn(list) { it is TextView && it.text == "Все операции" }!!.parent as View
        assertApart(allOperations, wallet.findViewById(R.id.sbp_footer))
        assertTrue(takesTouch(allOperations))
        // The balance scrolled off the list shows in the toolbar, its words apart from its sum.
        val (title, sum) = listOf(R.id.toolbar_balance_title, R.id.toolbar_balance).map { wallet.findViewById<TextView>(it) }
        assertApart(title, sum)
        assertTrue("${title.right} ${sum.left}", sum.left > title.right)
        // The cashback widget is in the account page's list.
        val cashback = listModels(page).single { it.startsWith("PurchaseAmountProgressViewModel_") }
        assertTrue(cashback, cashback.contains("AccumulatedCashback(id=2, collapsable=true, title=Накоплено, value=30 ₽)"))
        val cashbackRequest = LocalServer.requestsTo("/api/user/cashback_info").single().requestUrl!!
        assertEquals("main_screen_kd_pay", cashbackRequest.queryParameter("scenario"))
        // The account's first cashback request asks for the block not collapsed.
        assertEquals("false", cashbackRequest.queryParameter("collapsed"))
    }

    @Test
    fun `job 46 - after the PIN check the member's pay tab shows the wallet QR`() {
        val activity = openWalletSession()
        // The member sets his PIN on the app's PIN screen, as the card opens it (SWITCH_ON).
        activity.router!!.push(SparRoute.KDBiometry(BiometricCase.SWITCH_ON), RouteContext("card_scope"))()
        settle()
        repeat(2) { activity.typePin("1357") }
        activity.router!!.popToRoot()()
        settle()
        // The QR page asks the wallet only for a profile with the member's phone (kept in the profile cache, as the
        // sign-in leaves it once its profile fault is mended).
        val profiles = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(AccountPersistence::class.java)
        profiles.setCachedProfile(profiles.getCachedProfile()!!.copy(phone = PHONE))

        // What the card runs for its QR tile once a PIN exists.
        val card = presenterOf(findController(activity.top(), "CardController")!!) as CardPresenter
        card.runBiometryWithNextRoute(BiometricCase.CHECK, SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode))()
        settle()
        assertEquals(SparRoute.KDBiometry(BiometricCase.CHECK).path, activity.router!!.currentRouteName())

        activity.typePin("1357")
        settle()
        assertEquals(SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode).path, activity.router!!.currentRouteName())
        val page = activity.top().childRouters.single().backstack.last().controller
        assertEquals("QrCodeController", page.javaClass.simpleName)
        settle(40)
        frames()
        assertApart(page.view!!.findViewById(R.id.card_controller_toolbar), page.view!!.findViewById(R.id.card_barcode_list))
        assertTrue(takesTouch(page.view!!.findViewById(R.id.back_button)))
        // The tabs' pay button is drawn over the bar's pay item, whose words say what it does, off the page.
        val tabs = activity.top().view!!
        assertApart(tabs.findViewById(R.id.pay_button), tabs.findViewById(R.id.wallet_tab_main_content))
        assertTrue(takesTouch(tabs.findViewById(R.id.pay_button)))
        assertEquals("Оплатить", tabs.findViewById<BottomNavigationView>(R.id.wallet_bottom_nav_bar).menu.findItem(R.id.wallet_tab_pay).title)
        // The wallet hands out its one-time codes and the card shows the QR built from one, without an overlay.
        val otp = LocalServer.requestsTo("/api/otp/codes")
        assertTrue(otp.isNotEmpty() && otp.all { it.getHeader("Cookie") == confirmCookie() })
        val qr = listModels(page).single { it.startsWith("CardQrcodeModelViewModel_") }
        // The page's QR row shows the code's picture, and the bar's switch reads.
        val qrRow = laidOutRow(page, listModels(page).indexOf(qr))
        assertTrue((qrRow.findViewById<ImageView>(R.id.qrcode_image).drawable as? BitmapDrawable)?.bitmap != null)
        assertEquals("Показать карту", page.view!!.findViewById<TextView>(R.id.switch_button).text.toString())
        assertTrue(qr, qr.contains("invalidQr_Boolean=true"))
        // "Показать карту" opens the card's barcode, whose logo shows a picture with a size.
        page.view!!.findViewById<View>(R.id.switch_button).performClick()
        settle(40)
        assertEquals(SparRoute.CardBarcode(false).path, activity.router!!.currentRouteName())
        frames()
        val logo = activity.top().view!!.findViewById<ImageView>(R.id.logo)
        assertTrue(logo.drawable != null)
        assertApart(logo)
    }

    @Test
    fun `job 47 - the bank linking screen lists the banks the wallet offers`() {
        val activity = openWalletSession()
        // As the account's bank tile and the pay tab's "no account" card open it.
        activity.router!!.push(SparRoute.KDBindAccount)()
        settle(40)

        assertEquals("AccountBindingController", activity.top().javaClass.simpleName)
        frames()
        val banks = activity.top().view!!
        assertApart(banks.findViewById(R.id.search_input), banks.findViewById(R.id.banks_epoxy_list), banks.findViewById(R.id.no_bank_button))
        assertTrue(takesTouch(banks.findViewById(R.id.no_bank_button)))
        assertEquals(confirmCookie(), LocalServer.requestsTo("/api/account/banks").single().getHeader("Cookie"))
        val rows = listModels(activity.top()).filter { it.startsWith("BankItemModelViewModel_") }
        assertTrue(rows.toString(), rows.size == 2 && rows[0].contains("Банк Восток") && rows[1].contains("Северный банк"))
    }

    @Test
    fun `job 47 - a bank made the default for its link type is sent to the wallet with that type`() {
        val activity = openWalletSession()
        activity.router!!.push(SparRoute.KDBindAccount)()
        settle(40)
        (activity.top() as ScopedMviController<*, *, *>).screenScope.getInstance(BankBindingModel::class.java, "interceptor")
            .setDefaultBank(1, BankLinkType.ME_2_ME)
        settle()
        val body = LocalServer.requestsTo("/api/account/bank").single().body.readUtf8()
        assertTrue(body, body.contains("\"binding_type\":\"me2me\""))
    }

    @Test
    fun `job 48 - the history tab lists the wallet's operations`() {
        LocalServer.answer("/api/user/operations", """{"data":{"operations":[{"id":9,"timestamp":1700000000,"type":"payment",
            "status":"success","name":"Оплата покупки","image_url":"","merchant":"Магазин у дома","from":{"name":"Кошелёк"},
            "to":{"name":"Магазин у дома"},"amount":"310.00","currency":{"id":"UZS","symbol":"₽"},"child_operations":[],
            "parent_operations":[],"money_flow_direction":"outcome"}]}}""")
        val activity = openWalletSession()
        activity.top().view!!.findViewById<BottomNavigationView>(R.id.wallet_bottom_nav_bar).selectedItemId = R.id.wallet_tab_history
        settle(40)

        val page = activity.top().childRouters.single().backstack.last().controller
        assertEquals("OperationsController", page.javaClass.simpleName)
        // Its toolbar names the page.
        assertEquals(activity.getString(R.string.wallet_operations_title), page.view!!.findViewById<Toolbar>(R.id.toolbar).title?.toString())
        // The operation is in the page's list (laid out only in part on this host: see the report).
        val row = listModels(page).single { it.startsWith("TransactionsHistoryModelViewModel_") }
        assertTrue(row, row.contains("amount_String=310.00") && row.contains("sign_OperationMoneyFlowDirection=Outcome"))
        frames()
        val shownRow = laidOutRow(page, listModels(page).indexOf(row))
        assertApart(shownRow.findViewById(R.id.history_bank_name), shownRow.findViewById(R.id.history_bank_total))
        assertTrue(LocalServer.requestsTo("/api/user/operations").all { it.getHeader("Cookie") == confirmCookie() })
    }

    @Test
    fun `job 48 - an operation with its parts opens its detail, which lists them`() {
        val activity = openWalletSession()
        activity.top().view!!.findViewById<BottomNavigationView>(R.id.wallet_bottom_nav_bar).selectedItemId = R.id.wallet_tab_history
        settle(40)

        // The stand-in's purchase of 310.00, whose part is its cashback.
        val page = activity.top().childRouters.single().backstack.last().controller
        val purchase = listModels(page).indexOfFirst { it.startsWith("TransactionsHistoryModelViewModel_") && it.contains("amount_String=310.00") }
        frames()
        // The row lies in the page's SwipeRefreshLayout, which took a touch only with its list inside it.
        assertTrue(takesTouch(clickableIn(laidOutRow(page, purchase))!!))
        // Its mark of an operation with parts shows (a placeholder with a size).
        assertApart(laidOutRow(page, purchase).findViewById(R.id.history_bank_icon_multiple))
        clickableIn(boundItems(recyclerIn(page.view!!))[purchase])!!.performClick()
        settle(20)
        // The detail is asked for and lists the purchase's cashback under it.
        assertEquals("9", LocalServer.requestsTo("/api/user/operation").single().requestUrl!!.queryParameter("id"))
        val detail = texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(detail.toString(), "Кешбэк" in detail && detail.any { it.trim() == "6.20 ₽" })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 49 - the identification form is asked for with the wallet's session and shown field by field`() {
        LocalServer.answer("/api/form", """{"data":{"form":{"title":"Идентификация","page_count":1,
            "pages":[{"id":1,"number":1,"page_name":"Паспорт","submit_button_name":"Отправить"}],
            "groups":[{"id":10,"number":1,"group_name":"Документ","page_id":1}],
            "fields":[{"id":100,"placeholder":"Серия и номер","type":"textfield","is_required":true,"max_length":20,"group_id":10}]},
            "request_id":5,"version":1}}""")
        val activity = openWalletSession()
        // As the account's "upgrade" snack and banner open it.
        activity.router!!.push(SparRoute.KDUpRead())()
        settle(40)

        assertEquals("UpReadController", activity.top().javaClass.simpleName)
        val form = LocalServer.requestsTo("/api/form").single()
        assertEquals("upread", form.requestUrl!!.queryParameter("type"))
        assertEquals("1", form.requestUrl!!.queryParameter("version"))
        assertEquals(confirmCookie(), form.getHeader("Cookie"))
        assertTrue(texts(activity.top().view).contains("Идентификация"))
        frames()
        assertApart(activity.top().view!!.findViewById(R.id.toolbar), activity.top().view!!.findViewById(R.id.upread_list))
        val rows = listModels(activity.top())
        assertTrue(rows.any { it.startsWith("SimpleTextModelViewModel_") && it.contains("content_String=Документ") })
        assertEquals(1, rows.count { it.startsWith("InputTextModelViewModel_") })
        assertEquals(1, rows.count { it.startsWith("ConfirmButtonModelViewModel_") })

        // The member taps the field, types in it and sends the form: the wallet gets what he typed.
        val list = recyclerIn(activity.top().view!!)
        editTextIn(boundItems(list)[rows.indexOfFirst { it.startsWith("InputTextModelViewModel_") }])!!
            .apply { assertTrue(requestFocus()); setText("AB1234567") }
        settle(20)
        // As shown, the field is as wide as the form, and its hint lies on its own line, not over the typed words.
        val field = laidOutRow(activity.top(), rows.indexOfFirst { it.startsWith("InputTextModelViewModel_") })
        val hinted = field.findViewById<TextInputLayout>(R.id.text_input_layout)
        frames()
        assertEquals(field.width, hinted.width)
        // The layout draws the hint on its own line above the typed words (a filled box draws it over them).
        assertEquals(TextInputLayout.BOX_BACKGROUND_NONE, hinted.boxBackgroundMode)
        clickableIn(boundItems(list)[rows.indexOfFirst { it.startsWith("ConfirmButtonModelViewModel_") }])!!.performClick()
        settle(20)
        assertTrue(LocalServer.requestsTo("/api/request").last().body.readUtf8().contains("AB1234567"))
    }

    @Test
    fun `job 49 - a wallet with no identification form opens the form from the sheet that asks for it`() {
        LocalServer.answer("/api/user", """{"data":{"account":[$ACCOUNT],"forms":[]}}""")
        StandInServer.state.objs("wallet", "users").first { it["phone"] == PHONE }.objs("forms").clear()
        val activity = openWalletSession()
        settle(20)
        // The wallet's identification link shows the sheet; its button fills the form in.
        activity.scope!!.getInstance(DeeplinksModel::class.java).updateLink("wallet_fc/sui_new?id=7")
        repeat(10) { if (ShadowDialog.getLatestDialog() !is SparBottomSheetDialog) settle() }
        val sheet = ShadowDialog.getLatestDialog() as SparBottomSheetDialog
        assertTrue(texts(sheet.window!!.decorView).contains("Заполнить анкету"))
        sheet.positiveButton!!.performClick()
        settle()
        assertEquals(SparRoute.KDUpRead().path, activity.router!!.currentRouteName())
    }

    @Test
    fun `the wallet's referral link shows whole, with the equals signs at its end`() {
        val activity = openWalletSession()
        settle(20)
        activity.scope!!.getInstance(DeeplinksModel::class.java).updateLink("wallet_fc/referral_link?url=https://spar.example/r/abc==")
        settle()
        val sheet = texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(sheet.toString(), sheet.contains("https://spar.example/r/abc=="))
    }

    @Test
    fun `job 50 - a blocked wallet shows the account as unavailable`() {
        // The stand-in's second wallet user, whose account is blocked.
        LocalServer.answer("/api/user", """{"data":{"account":[${ACCOUNT.replace("active", "blocked")}],"forms":[]}}""")
        val activity = openWalletSession(phoneNumber = "+998907654321")
        settle(20)

        assertEquals(SparRoute.KDAccount.path, activity.router!!.currentRouteName())
        val page = activity.top().childRouters.single().backstack.last().controller
        val unavailable = boundItems(recyclerIn(page.view!!))[listModels(page).indexOfFirst { it.startsWith("WalletUnavailableModelViewModel_") }]
        frames()
        laidOutRow(page, listModels(page).indexOfFirst { it.startsWith("WalletUnavailableModelViewModel_") })
            .let { assertApart(it.findViewById(R.id.title), it.findViewById(R.id.description)) }
        assertTrue(texts(unavailable).toString(), texts(unavailable).contains("Кошелёк заблокирован. Обратитесь в поддержку"))
        // The card's button opens the pay tab, and its words say so.
        val payInfo = boundItems(recyclerIn(page.view!!))[listModels(page).indexOfFirst { it.startsWith("KdPayInfoModelViewModel_") }]
        assertEquals("Оплатить", payInfo.findViewById<TextView>(R.id.button).text.toString())
    }

    @Test
    fun `job 50 - a wallet that cannot be loaded shows its error across the screen, its buttons in words`() {
        LocalServer.answer("/api/user", "", code = 500)
        val activity = openWalletSession()
        settle(20)

        val page = activity.top().childRouters.single().backstack.last().controller
        assertEquals("WalletController", page.javaClass.simpleName)
        frames()
        val error = page.view!!.findViewById<View>(R.id.error_view)
        // the words have the page's width to lie in, not a narrow column
        assertEquals(page.view!!.width, error.width)
        val (retry, support) = listOf(R.id.try_again_button, R.id.write_to_support_button).map { error.findViewById<View>(it) }
        assertTrue(texts(retry).toString(), texts(retry).single().isNotEmpty() && texts(support).single().isNotEmpty())
        assertApart(error.findViewById(R.id.image), error.findViewById(R.id.wallet_error_title), retry, support)
    }

    @Test
    fun `the wallet's settings tab shows the member's phone row while it loads`() {
        val activity = openWalletSession()
        // The wallet is slow to tell the phone.
        LocalServer.answer("/api/user/info") { MockResponse().setHeadersDelay(10, TimeUnit.SECONDS) }
        activity.top().view!!.findViewById<BottomNavigationView>(R.id.wallet_bottom_nav_bar).selectedItemId = R.id.wallet_tab_settings
        settle(20)

        val page = activity.top().childRouters.single().backstack.last().controller
        assertEquals("WalletProfileController", page.javaClass.simpleName)
        frames()
        assertApart(page.view!!.findViewById(R.id.toolbar), page.view!!.findViewById(R.id.walletSettingsList))
        // The loading row is made and bound as the list shows it.
        val loading = listModels(page).indexOfFirst { it.startsWith("SettingsPhoneLoadingModelViewModel_") }
        assertEquals("SettingsPhoneLoadingModelView", boundItems(recyclerIn(page.view!!))[loading].javaClass.simpleName)
    }

    /** The session cookie that the code was confirmed with. */
    private fun confirmCookie(): String? = LocalServer.requestsTo("/api/user/confirm").single().getHeader("Cookie")

    /** What the page's epoxy list holds, one description per row. */
    private fun listModels(page: Controller): List<String> {
        val adapter = recyclerIn(page.view!!).adapter as EpoxyControllerAdapter
        return (0 until adapter.itemCount).map { adapter.getModelAtPosition(it).toString() }
    }

    /** The row at [position] of the page's list, as the list lays it out on the screen. */
    private fun laidOutRow(page: Controller, position: Int): View =
        recyclerIn(page.view!!).run { scrollToPosition(position); frames(); findViewHolderForAdapterPosition(position)!!.itemView }

    private fun recyclerIn(v: View): RecyclerView = firstIn(v) { it is RecyclerView } as RecyclerView

    private fun editTextIn(v: View): EditText? = firstIn(v) { it is EditText } as EditText?

    private fun clickableIn(v: View): View? = firstIn(v) { it.hasOnClickListeners() }

    private fun firstIn(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstIn(g.getChildAt(it), match) } }

    private fun findController(c: Controller, name: String): Controller? =
        if (c.javaClass.simpleName == name) c
        else c.childRouters.flatMap { r -> r.backstack.map { it.controller } }.firstNotNullOfOrNull { findController(it, name) }

    /** The presenter behind a controller (mosby keeps it in the controller's lifecycle listener). */
    private fun presenterOf(controller: Controller): Any {
        val listeners = Controller::class.java.getDeclaredField("lifecycleListeners")
            .apply { isAccessible = true }.get(controller) as List<*>
        val listener = listeners.first { it!!.javaClass.name.contains("Mvi") }!!
        return listener.javaClass.getDeclaredField("presenter").apply { isAccessible = true }.get(listener)
    }

    /** Types [pin] on the PIN keypad of the top screen. */
    private fun MainActivity.typePin(pin: String) {
        val digits = mapOf('1' to CoreR.id.numeric_board_view_button_1, '3' to CoreR.id.numeric_board_view_button_3,
            '5' to CoreR.id.numeric_board_view_button_5, '7' to CoreR.id.numeric_board_view_button_7)
        pin.forEach { top().view!!.findViewById<View>(digits.getValue(it)).performClick(); settle(2) }
        settle()
    }

    companion object {
        /** The phone of the stand-in's wallet user 55. */
        const val PHONE = "+998901234567"
        const val ACCOUNT = """{"id":1,"status":"active","balance":{"sum":"1250.50","currency":"UZS"},"updated_at":0}"""
    }
}
