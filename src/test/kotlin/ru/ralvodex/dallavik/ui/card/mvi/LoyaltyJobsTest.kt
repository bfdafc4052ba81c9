package ru.ralvodex.dallavik.ui.card.mvi

import androidx.core.view.children
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.tickets.di.DomainTicketsModule
import ru.ralvodex.dallavik.repository.tickets.TicketsRepository
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CardModelView
import ru.ralvodex.dallavik.ui.card.mvi.tickets.dialog.PurchaseCouponResultBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views.TransferInformationView
import com.google.android.material.tabs.TabLayout
import ru.ralvodex.dallavik.testing.pull
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.disabledButtonReads
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.pagedList
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.visibleTextViews
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.StandInServer

/** A member's loyalty card jobs: the barcode at the till (7), bonus transfer (10), coupons (11), games (12), the Scan & Go link. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobsTest {

    private companion object {
        const val CARD = """{"data":{"cards":[{"id":"c1","number":"2900123456785","is_virtual":false,"status_code":"1",
               "balance":"1234.50","active_balance":"1200","level":{"name":"Gold"}}]}}"""
    }

    private lateinit var activity: MainActivity

    @Before
    fun host() {
        LocalServer.start()
        LocalServer.answer("/v1/user/loyalty/", CARD)
        prepareHost()
        signIn()
    }

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle(60)
    }

    private fun items(id: Int): List<View> = boundItems(activity.findViewById(id))

    /** The rows the list [id] lays out on screen. */
    private fun shownItems(id: Int): List<View> = activity.findViewById<ViewGroup>(id).children.toList()

    @Test
    fun `job 7 - the card on the card home opens its barcode with the number, the points, their expiry and the active coupons`() {
        // The member's card as the stand-in's data holds it: points that expire soon, told by the
        // server's expiry text after the app's own attention text (the server sent none), and an
        // active coupon kept from the coupons page.
        LocalServer.start()
        signIn()
        start()
        val root = toothpick.Toothpick.openScope("ROOT_APP_SCOPE")
        root.getInstance(DynamicTextDatabase::class.java).dynamicTextDao.add(listOf(DynamicTextsDb(
            "MA.card.base.bonus_expire", "%(nearest_write_off_sum) points expire on %(nearest_write_off_date)")))
        val tickets = root.getInstance(AppDatabase::class.java).ticketsDao
        // (Room refuses the main thread.)
        Completable.fromAction {
            tickets.insert(listOf(TicketDB("k1", "Milk -20%", 1, 1, "Active", "2027-02-01T00:00:00", null, null, null, null, null, null)))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(20)
        items(R.id.card_list).single { it is CardModelView }.performClick()
        settle(40)
        assertEquals(SparRoute.CardBarcode(false).path, activity.router!!.currentRouteName())
        // no empty server-message box over the barcode
        assertFalse(activity.findViewById<View>(R.id.badServerMessage).isShown)
        val list = items(R.id.card_barcode_list)
        val shown = list.flatMap(::visibleTexts)
        // The number is spread over the card face's text views in groups of four.
        val number = list.firstNotNullOf { it.findViewById<View>(R.id.barcode_text) }
        assertEquals("2775000000074", visibleTexts(number).joinToString(""))
        // a 13-digit card fills groups 1-3 and the last one: no blank fourth group, as the list shows it
        val shownList = activity.findViewById<RecyclerView>(R.id.card_barcode_list).apply { scrollToPosition(0) }
        ScreenReading.frames()
        val face = shownList.children.firstNotNullOf { it.findViewById<View>(R.id.barcode_text) }
        assertFalse(face.findViewById<View>(R.id.barcode_text4).isShown)
        assertApart((face.parent as View).findViewById(R.id.barcode_image), face, activity.findViewById(R.id.back_button))
        // the card's logo shows a picture with a size
        assertTrue((face.parent as View).findViewById<ImageView>(R.id.logo).drawable != null)
        assertApart((face.parent as View).findViewById(R.id.logo))
        // the groups stand apart: between two, a gap of at least the letters' spacing within one
        val groups = (face as ViewGroup).children.filter { it.isShown }.map { it as TextView }.toList()
        assertTrue(groups.zipWithNext().all { (a, b) -> b.left - a.right >= a.letterSpacing * a.textSize })
        // ...inside the number's row, which hides them together
        assertEquals(R.id.barcode_text, (list.firstNotNullOf { it.findViewById<View>(R.id.barcode_text1) }.parent as View).id)
        assertTrue(shown.toString(), "1250.00" in shown)
        assertTrue(shown.toString(), activity.getString(R.string.MA_card_base_attention) + " 50 points expire on 31.01.2027" in shown)
        val coupons = list.filterIsInstance<RecyclerView>().single()
        assertTrue("Milk -20%" in boundItems(coupons).flatMap(::visibleTexts))
        // Back on the barcode, alone on the stack, closes the app as the system back does.
        activity.onBackPressed()
        settle(20)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `job 10 - the member sees his points and past transfers and sends points to a card`() {
        LocalServer.answer("/user/bonuses/transfers",
            """{"items":[{"id":"t1","name":"Ivan P.","date":"2026-01-05T10:00:00","sum":50,"type":"outgoing"}]}""")
        start()
        activity.router!!.push(SparRoute.TransferBonuses)()
        settle(40)
        assertEquals(SparRoute.TransferBonuses.path, activity.router!!.currentRouteName())
        // The member's 1250 points from the profile's ActiveBalance, grouped by a space.
        assertEquals("1 250,00", activity.findViewById<TextView>(R.id.bonusesAmount).text.toString())
        assertTrue("Ivan P." in items(R.id.bonusesTransferHistoryList).flatMap(::visibleTexts))
        ScreenReading.frames()
        assertApart(activity.findViewById(R.id.bonusesAmount), activity.findViewById(R.id.bonusesTransferHistoryList),
            activity.findViewById(R.id.progressButton))
        assertTrue(takesTouch(activity.findViewById(R.id.progressButton)))
        activity.findViewById<View>(R.id.progressButton).performClick()
        settle(20)
        // The recipient by the 8 digits printed on his card, checked by the server; then the amount; then the confirmation.
        val dialog = ShadowDialog.getLatestDialog()!!
        // The recipient's tabs read their short names, not sentences.
        val tabs = dialog.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf(R.string.MA_bonuschange_base_recipient_phone, R.string.MA_bonuschange_base_recipient_card).map(activity::getString),
            (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue((0..1).all { tabs.getTabAt(it)!!.text!!.split(' ').size <= 3 })
        // "Далее", disabled until the recipient is typed, reads on its grey
        assertTrue(disabledButtonReads(dialog.findViewById(R.id.confirmButton)))
        dialog.findViewById<EditText>(R.id.input).setText("00000008")
        settle(5)
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        settle(20)
        dialog.findViewById<EditText>(R.id.amountInput).setText("120")
        settle(5)
        repeat(2) {
            dialog.findViewById<View>(R.id.confirmButton).performClick()
            settle(20)
        }
        val sent = LocalServer.requestsTo("/user/bonuses/transfer").single().body.readUtf8()
        assertTrue(sent, sent.contains("\"value\":\"00000008\"") && sent.contains("\"sum\":120") && sent.contains("\"method\":\"card\""))
        // The SMS code that the stand-in sent to the member's phone confirms that transfer.
        val keys = listOf(R.id.numeric_board_view_button_0, R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4, R.id.numeric_board_view_button_5,
            R.id.numeric_board_view_button_6, R.id.numeric_board_view_button_7, R.id.numeric_board_view_button_8,
            R.id.numeric_board_view_button_9)
        // the code's four cells, empty, have their size
        ScreenReading.frames()
        assertApart(*listOf(R.id.number1, R.id.number2, R.id.number3, R.id.number4).map { dialog.findViewById<View>(it) }.toTypedArray())
        StandInServer.state.sms.getValue("+998901234567").forEach {
            dialog.findViewById<View>(keys[it - '0']).performClick()
            settle(5)
        }
        settle(20)
        assertEquals(420L, StandInServer.state.memberById(8)!!["points"])
        // The success step: its picture's block shows no empty line under the done text.
        val info = dialog.findViewById<ViewGroup>(R.id.content).getChildAt(0) as TransferInformationView
        assertEquals(listOf(activity.getString(R.string.MA_bonuschange_base_success_done)), visibleTexts(info))
        // Done: the screen shows the balance the server now holds, and so does the screen opened again later.
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        settle(20)
        assertEquals("1 130,00", activity.findViewById<TextView>(R.id.bonusesAmount).text.toString())
        activity.router!!.pop()()
        settle(10)
        StandInServer.state.member("+998901234567")!!["points"] = 1000L
        activity.router!!.push(SparRoute.TransferBonuses)()
        settle(40)
        assertEquals("1 000,00", activity.findViewById<TextView>(R.id.bonusesAmount).text.toString())
    }

    @Test
    fun `job 11 - a coupon from the showcase is bought with the card's points`() {
        LocalServer.answer("/v1/user/showcase/status",
            """{"items":[{"id":"s1","type":"spar","name":"s1","title":"Coffee -50%","price":100,"notifyAction":0}],
               "pageable":{"page_number":1,"page_size":10,"total_elements":1}}""")
        LocalServer.answer("/v1/user/coupons", """{"tickets":[]}""")
        LocalServer.answer("/v1/user/coupon/purchase", """{"Status":true}""")
        start()
        toothpick.Toothpick.openScope("ROOT_APP_SCOPE").getInstance(DynamicTextDatabase::class.java).dynamicTextDao
            .add(listOf(DynamicTextsDb("MA.coupons.base.bonus", "%s points")))
        activity.router!!.push(SparRoute.Tickets)()
        settle(40)
        val item = items(R.id.showcase_list).first { "Coffee -50%" in visibleTexts(it) }
        ScreenReading.frames()
        assertApart(activity.findViewById(R.id.coupons_toolbar), activity.findViewById(R.id.showcase_title),
            activity.findViewById(R.id.showcase_list), activity.findViewById(R.id.tickets_container))
        assertTrue(takesTouch(shownItems(R.id.showcase_list).first { "Coffee -50%" in visibleTexts(it) }))
        item.performClick()
        settle(10)
        // The coupon's sheet: the points (1200) cover the price, so its buy button is enabled.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && "Coffee -50%" in visibleTexts(it.window!!.decorView) }
        assertTrue(activity.getString(R.string.ticket_info_validity) in visibleTexts(sheet.window!!.decorView))
        val buy = sheet.findViewById<View>(R.id.button)
        assertTrue(buy.isEnabled)
        // the sheet reads top down: its title above its button, which takes a touch
        ScreenReading.frames()
        val title = sheet.findViewById<View>(R.id.title)
        assertApart(title, buy)
        assertTrue(title.y < buy.y)
        assertTrue(takesTouch(buy))
        buy.performClick()
        settle(10)
        // The server takes the price from the card's points.
        LocalServer.answer("/v1/user/loyalty/", CARD.replace("\"1200\"", "\"1100\""))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(20)
        assertEquals(listOf("s1"), LocalServer.requestsTo("/v1/user/coupon/purchase").map { it.requestUrl!!.queryParameter("coupon_id") })
        // the result sheet reads its title above its button
        val result = ShadowDialog.getShownDialogs().last { it is PurchaseCouponResultBottomSheetDialog && it.isShowing }
        ScreenReading.frames()
        assertApart(result.findViewById(R.id.title), result.findViewById(R.id.button))
        assertTrue(result.findViewById<View>(R.id.title).y < result.findViewById<View>(R.id.button).y)
        // The coupons page shows the points left.
        val balance = visibleTextViews(activity.window.decorView).single { it.id == R.id.balance }.text.toString()
        assertTrue(balance, "1100" in balance)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `job 11 - a partner coupon held on the card is applied`() {
        start()
        activity.router!!.push(SparRoute.Tickets)()
        settle(40)
        // the partners' chip lists the member's partner coupons; the coupon's sheet applies it
        activity.findViewById<ViewGroup>(R.id.chips_container).getChildAt(2).performClick()
        settle(20)
        ScreenReading.frames()
        val ticket = shownItems(R.id.tickets_list).first { "Билет в кино -30%" in visibleTexts(it) }
        assertApart(activity.findViewById(R.id.chips), activity.findViewById(R.id.my_tickets_title), ticket)
        assertTrue(takesTouch(ticket))
        // its "Применить купон" reads on the button's colour
        val apply = ticket.findViewById<TextView>(R.id.button)
        assertTrue(apply.text.isNotEmpty() && readsOn(apply.currentTextColor, apply.background))
        items(R.id.tickets_list).first { "Билет в кино -30%" in visibleTexts(it) }.performClick()
        settle(10)
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.button).performClick()
        settle(10)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(20)
        assertEquals(SparRoute.TicketSuccess.path, activity.router!!.currentRouteName())
        assertTrue(activity.getString(R.string.apply_ticket_success_title) in visibleTexts(activity.window.decorView))
        ScreenReading.frames()
        val success = activity.router!!.topController.view!!
        assertApart(success.findViewById(R.id.back_button), success.findViewById(R.id.button))
        assertTrue(takesTouch(success.findViewById(R.id.button)))
        assertEquals(listOf("2900000000728"), LocalServer.requestsTo("/v1/user/coupon/apply").map { it.requestUrl!!.queryParameter("coupon_id") })
    }

    @Test
    fun `job 11 - a pull on the coupons page asks for the coupons again and its spinner stops`() {
        start()
        activity.router!!.push(SparRoute.Tickets)()
        settle(40)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.tickets_container)
        val asked = LocalServer.requestsTo("/v1/user/coupons").size
        pull(swipe)
        settle(30)
        assertFalse(swipe.isRefreshing)
        assertTrue(LocalServer.requestsTo("/v1/user/coupons").size > asked)
    }

    /** Starts the app, closes the wallet agreement of a first start, and opens [link] in the member's tabs. */
    private fun startWithLink(link: String) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(60)
        activity = controller.get()
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW).putExtra("link", link))
        settle(40)
    }

    @Test
    fun `job 11 - the coupons link opens the coupons page, whose showcase lists the coupons on sale`() {
        LocalServer.answer("/v1/user/showcase",
            """{"items":[{"id":"s7","type":"spar","name":"s7","title":"Tea for points","price":40,"notifyAction":0},
               {"id":"s8","type":"spar","name":"s8","title":"Cheese for points","price":5000,"notifyAction":0}],
               "pageable":{"page_number":1,"page_size":10,"total_elements":2}}""")
        startWithLink("card/coupons")
        // the page's heading
        assertTrue(activity.getString(R.string.MA_coupons_base_title) in visibleTexts(activity.router!!.topController.view!!))
        // the showcase preview's tiles: a gap between each one's title and the next's
        ScreenReading.frames()
        val titles = shownItems(R.id.showcase_list).mapNotNull { it.findViewById<View>(R.id.title) }
            .map { t -> IntArray(2).also(t::getLocationInWindow)[0].let { it..it + t.width } }
        assertTrue(titles.toString(), titles.size > 2 && titles.zipWithNext().all { (a, b) -> b.first > a.last })
        // The coupons page's "all" button opens the showcase in the page's scope.
        activity.findViewById<View>(R.id.showcase_all).performClick()
        settle(40)
        assertEquals(SparRoute.Showcase.path, activity.router!!.currentRouteName())
        val page = activity.router!!.topController.view!!
        // its heading, and the list inside the pull-to-refresh that hides it for a placeholder
        assertTrue(activity.getString(R.string.MA_coupons_base_showcase) in visibleTexts(page))
        assertTrue(page.findViewById<View>(R.id.tickets_list).parent === page.findViewById<View>(R.id.tickets_container))
        ScreenReading.frames()
        assertApart(page.findViewById(R.id.ic_back), page.findViewById(R.id.title), page.findViewById(R.id.tickets_container))
        assertTrue(takesTouch(page.findViewById(R.id.ic_back)))
        assertTrue(items(R.id.tickets_list).flatMap(::visibleTexts).toString(), "Tea for points" in items(R.id.tickets_list).flatMap(::visibleTexts))
        // "Ваши бонусы" and the points read on the balance's green
        val balance = page.findViewById<View>(R.id.balance)
        val green = ColorDrawable(balance.backgroundTintList!!.defaultColor)
        assertTrue(listOf(R.id.bonuses_title, R.id.bonuses_value).map { balance.findViewById<TextView>(it) }
            .all { it.text.isNotEmpty() && readsOn(it.currentTextColor, green) })
        // The buttons of the coupon the points cover and of the one they don't (disabled, in its own colours) read on their colour.
        val buttons = items(R.id.tickets_list).mapNotNull { it.findViewById<TextView>(R.id.button) }
        assertEquals(2, buttons.map { it.currentTextColor }.distinct().size)
        assertTrue(buttons.all { it.text.isNotEmpty() && readsOn(it.currentTextColor, it.background) })
        // the sheet of the coupon the points don't cover: its disabled button reads on its grey
        items(R.id.tickets_list).first { "Cheese for points" in visibleTexts(it) }.performClick()
        settle(10)
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && "Cheese for points" in visibleTexts(it.window!!.decorView) }
        assertTrue(disabledButtonReads(sheet.findViewById(R.id.button)))
    }

    @Test
    fun `job 11 - the showcase's coupons load again when its list is refreshed`() {
        LocalServer.answer("/v1/user/showcase", """{"items":[],"pageable":{"page_number":1,"page_size":10,"total_elements":0}}""")
        val tickets = toothpick.Toothpick.openScopes("ROOT_APP_SCOPE", "showcase")
            .installModules(DomainTicketsModule()).getInstance(TicketsRepository::class.java)
        val list = pagedList(tickets.fetchShowcase(10, TicketType.All))
        settle()
        list.refresh()
        settle()
        assertEquals(2, LocalServer.requestsTo("/v1/user/showcase").size)
    }

    @Test
    fun `job 12 - the games page lists the member's games without its no-games texts`() {
        LocalServer.answer("/user/games", """[{"id":"g1","allowed":true,"url":"https://g/1","closeUrl":"https://g/c","name":"Quiz"},
            {"id":"g2","allowed":true,"url":"https://g/2","closeUrl":"https://g/c","name":"Memory"}]""")
        start()
        activity.router!!.push(SparRoute.Games)()
        settle(40)
        val shown = visibleTexts(activity.router!!.topController.view!!)
        assertTrue(shown.toString(), "Quiz" in shown)
        assertFalse(shown.toString(), activity.getString(R.string.gaming_no_games_title) in shown)
    }

    @Test
    fun `job 10 - the transfers link opens the bonus transfer, which the wallet's experiments allow`() {
        startWithLink("transfers_bonuses")
        assertEquals(SparRoute.TransferBonuses.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 11 - a promo coupon's link opens that coupon`() {
        startWithLink("coupons/promo/77")
        assertEquals(SparRoute.Coupon("77").path, activity.router!!.currentRouteName())
        ScreenReading.frames()
        assertTrue(takesTouch(activity.router!!.topController.view!!.findViewById(R.id.coupon_close_button)))
    }

    /** The link enters MainActivity and the tabs show the card, whose deeplink stream waits for the wallet's user experiments. */
    @Test
    fun `the scan-and-go link opens Scan and Go's onboarding for the linked shop`() {
        startWithLink("scan-and-go/scan/42")
        assertEquals(SparRoute.SAGOnboarding("42", true).path, activity.router!!.currentRouteName())
    }

    /** Job 7 for the stand-in's VIP member (10, whose card has an EAN-8 number): the barcode has the VIP look. */
    @Test
    fun `job 7 - a VIP member's barcode has the VIP look`() {
        LocalServer.start()
        signIn(10, "session-10")
        start()
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(20)
        items(R.id.card_list).single { it is CardModelView }.performClick()
        settle(40)
        val barcode = items(R.id.card_barcode_list).filterIsInstance<ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model.CardBarcodeModelView>().single()
        assertEquals(R.drawable.bg_card_barcode_vip, org.robolectric.Shadows.shadowOf(barcode.background).createdFromResId)
        // The card's words (title, description, number) read on the VIP colour.
        val words = visibleTextViews(barcode).filter { it.text.isNotEmpty() }
        assertTrue(words.isNotEmpty() && words.all { readsOn(it.currentTextColor, barcode.background) })
    }
}
