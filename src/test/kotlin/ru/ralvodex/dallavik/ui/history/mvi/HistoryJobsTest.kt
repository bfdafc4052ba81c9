/*
 * Runs the history, receipt and rating screens in Robolectric against the local server, signed in.
 * Screens are opened through ScreenReading.start, router pushes, tab selection and deeplink
 * intents. Setup answers every history request with one card named after the request's type, so
 * "purchases-1" or "bonuses-1" among the shown cards shows which tab's request fed which list.
 * Checks read the current route, visible texts, the server's recorded requests and Robolectric
 * shadows of dialogs, web views and started activities. Answers a screen needs are registered
 * before the push that opens it.
 */
package ru.ralvodex.dallavik.ui.history.mvi

import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.webkit.WebView
import android.widget.RatingBar
import com.google.android.material.tabs.TabLayout
import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.domain.history.di.DomainPurchaseHistoryModule
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.pagedList
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.ui.core.items.CheckBox
import ru.ralvodex.dallavik.ui.core.views.ProgressButtonModelView
import ru.ralvodex.dallavik.ui.history.mvi.R as HistoryR
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.cards
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.divCard
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.json
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.start
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.texts

/** Jobs 14-17: a member reads purchase and bonus history, opens a receipt and rates what was bought. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        // The handler reads the type query parameter, and a request without one fails on !!. For
        // type=bonuses the page holds one item whose card is divCard("bonuses-1", "one of
        // bonuses").
        LocalServer.answer("/v1/user/history") { request ->
            val type = request.requestUrl!!.queryParameter("type")!!
            json("""{"data":{"items":[{"id":1,"data":${divCard("$type-1", "one of $type")}}],"next_cursor":null}}""")
        }
    }

    @Test
    fun `history lists the purchases the server keeps and filters them`() {
        val activity = start(member = true)
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(30)
        frames()
        assertApart(activity.findViewById(R.id.history_tabs_controller_toolbar), activity.findViewById(R.id.history_tabs_controller_tabs),
            activity.findViewById(HistoryR.id.purchase_history_controller_recycler_view))

        // The card names are used as the failure message, so a missing card shows what was listed
        // instead.
        assertTrue(cards(activity).toString(), "purchases-1" in cards(activity))
        assertNoErrorOrEmptyWords(activity)
        // The filter menu item is fired directly. Since the purchases tab is showing, the route
        // must be the PURCHASES filter.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.history_tabs_controller_toolbar)
            .menu.performIdentifierAction(R.id.history_filter, 0)
        settle(10)
        assertEquals(SparRoute.Filter(ru.ralvodex.dallavik.domain.entities.history.filter.FilterType.PURCHASES).path,
            activity.router!!.currentRouteName())
        frames()
        val apply = activity.findViewById<View>(HistoryR.id.filter_controller_save_button)
        assertApart(activity.findViewById(HistoryR.id.filter_controller_toolbar), activity.findViewById(HistoryR.id.filter_controller_recycler_view), apply)
        assertTrue(takesTouch(apply))
        // a tapped period shows its mark, a picture beside its name
        val list = activity.findViewById<RecyclerView>(HistoryR.id.filter_controller_recycler_view)
        // Takes the first CheckBox row whose checked mark is not shown. first() throws if every
        // row is already checked or there are none.
        val period = list.children.first { it is CheckBox && !it.findViewById<View>(R.id.checkbox_checked).isShown }
        // a period row is touch-sized
        val row = period.findViewById<View>(R.id.checkbox_layout)
        // 48 dp is turned into pixels with the screen density: at density 2 the row must be at
        // least 96 px high.
        assertTrue(row.height >= 48 * row.resources.displayMetrics.density && takesTouch(row))
        tap(period.findViewById(R.id.checkbox_layout))
        settle(5)
        frames()
        // The mark is looked up again in the same row after the tap and must now carry a drawable.
        val mark = period.findViewById<ImageView>(R.id.checkbox_checked)
        assertApart(mark, period.findViewById(R.id.checkbox_title))
        assertTrue(mark.drawable != null)
    }

    /** Whether [page], opened over the history that stays in view under it, hides it: its root paints an opaque background. */
    private fun hidesWhatIsUnder(page: View) = page.background?.opacity == PixelFormat.OPAQUE

    @Test
    fun `the bonuses tab lists the bonus operations`() {
        val activity = start(member = true)
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(30)
        // Tab 1 is the bonuses tab, and selecting it makes that tab request with type=bonuses.
        activity.findViewById<TabLayout>(R.id.history_tabs_controller_tabs).getTabAt(1)!!.select()
        settle(10)
        frames()
        assertApart(activity.findViewById(R.id.history_tabs_controller_tabs), activity.findViewById(HistoryR.id.bonuses_history_controller_recycler_view))

        assertTrue(cards(activity).toString(), "bonuses-1" in cards(activity))
        assertTrue(LocalServer.requestsTo("/v1/user/history").any { it.requestUrl!!.queryParameter("type") == "bonuses" })
        assertNoErrorOrEmptyWords(activity)
    }

    @Test
    fun `the purchase and bonus lists load their page again when they are refreshed`() {
        // Opens the history scope under the root scope and installs DomainPurchaseHistoryModule,
        // so a HistoryModel can be used with no screen.
        val history = toothpick.Toothpick.openScopes("ROOT_APP_SCOPE", "history")
            .installModules(DomainPurchaseHistoryModule()).getInstance(HistoryModel::class.java)
        // One list is built for each history type, and each is expected to ask the server once
        // when it first loads.
        val lists = listOf(pagedList(history.getPurchaseHistory()), pagedList(history.getBonuseHistory()))
        settle()
        lists.forEach { it.refresh() }
        settle()
        val types = LocalServer.requestsTo("/v1/user/history").map { it.requestUrl!!.queryParameter("type") }
        // Each type must have been asked exactly twice, once on load and once on refresh. The
        // requests purchases, bonuses, purchases, bonuses give [2, 2]. The order of requests is
        // not checked.
        assertEquals(types.toString(), listOf(2, 2), listOf("purchases", "bonuses").map { type -> types.count { it == type } })
    }

    /** Beside a loaded list neither the error message nor the empty one shows. */
    private fun assertNoErrorOrEmptyWords(activity: MainActivity) {
        // The error and empty-list strings are resolved through getString, and none may equal a
        // visible text.
        val words = listOf(R.string.MA_operations_base_error_title, R.string.MA_operations_base_error_button,
            R.string.MA_operations_base_no_purchases_title).map(activity::getString)
        assertTrue(texts(activity).toString(), texts(activity).none { it in words })
    }

    @Test
    fun `a receipt shows the cheque's lines and opens its e-receipt`() {
        // One cheque line that can be rated. The answer's chequeLink, fd and Date are what the
        // EReceipt route carries later.
        val receipt = """{"data":{"chequeLink":"https://ofd.example/r/77","fd":"9001","Date":"2024-03-01"},
            "cheque":[{"Id":"i1","ChequeId":"ch-1","ProductName":"Rye bread","Quantity":"1","Price":"55.90","Summ":"55.90",
            "DiscountedSumm":"55.90","CanBeRated":true}],"OrgUnitOffline":true}"""
        LocalServer.answer("/user/history/cheque", receipt)
        val activity = start(member = true)
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(20)
        // The key a purchase's link pushes, keeping the history in view under the receipt.
        activity.router!!.push(SparRoute.ChequeDetails("ch-1"), RouteContext("PurchaseHistoryScreenScope"), false)()
        settle(30)
        frames()
        assertApart(activity.findViewById(HistoryR.id.cheque_controller_toolbar), activity.findViewById(HistoryR.id.cheque_controller_recycler_view))
        assertTrue(hidesWhatIsUnder(activity.findViewById(HistoryR.id.cheque_controller_container)))

        // The latest cheque request must name the pushed receipt in cheque_id.
        assertEquals("ch-1", LocalServer.requestsTo("/user/history/cheque").last().requestUrl!!.queryParameter("cheque_id"))
        assertTrue(texts(activity).toString(), "Rye bread" in texts(activity))

        // Job 14: a tap on the "rate the service" banner opens its rating; two stars lead to the feedback step alone.
        val rate = activity.getString(R.string.evaluation_banner_title_not_evaluation)
        // The predicate matches a clickable view whose visible texts include the banner title. tap
        // reports whether such a view was found.
        assertTrue(ScreenReading.tap(activity) { it.hasOnClickListeners() && rate in visibleTexts(it) })
        settle(10)
        // The rating opens as a dialog, so it is found through ShadowDialog rather than the
        // activity's views.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Inserts an evaluation of 2 just before the OrgUnitOffline key. The same rated answer
        // serves the evaluation call and the reload of the receipt that follows it.
        val rated = receipt.replace("\"OrgUnitOffline\"", "\"evaluation\":2,\"OrgUnitOffline\"")
        LocalServer.answer("/user/history/cheque/evaluation", rated)
        LocalServer.answer("/user/history/cheque", rated)
        // The rating is set directly on the RatingBar rather than by a touch.
        dialog.findViewById<RatingBar>(HistoryR.id.rating).rating = 2f
        settle(5)
        frames()
        assertApart(dialog.findViewById(HistoryR.id.rating), dialog.findViewById(HistoryR.id.ratingSend))
        assertTrue(takesTouch(dialog.findViewById(HistoryR.id.ratingSend)))
        dialog.findViewById<View>(HistoryR.id.ratingSend).performClick()
        settle(30)
        frames()
        // With two stars, the dialog shows only its feedback form. The rating bar, send button,
        // own evaluation and product name are all hidden.
        assertTrue(dialog.findViewById<View>(HistoryR.id.feedbackForm).isShown)
        assertTrue(listOf(HistoryR.id.rating, HistoryR.id.ratingSend, HistoryR.id.myEvaluation, HistoryR.id.productName)
            .none { dialog.findViewById<View>(it).isShown })
        // The rated receipt shows its mark, not the banner's words.
        assertTrue(texts(activity).toString(), rate !in texts(activity))
        // "Написать нам" opens the support form with the purchase topic chosen, and back returns to the receipt.
        dialog.findViewById<View>(HistoryR.id.feedbackFormButton).performClick()
        settle(30)
        // The support form opens with the purchase topic already chosen, compared by the spinner's
        // selected item string.
        assertEquals("Покупка в магазине", activity.findViewById<android.widget.Spinner>(R.id.sendMessageTheme).selectedItem)
        assertTrue(hidesWhatIsUnder(activity.findViewById<View>(R.id.sendMessageToolbar).parent as View))
        // The message sent, its success page hides the history too; back returns to the receipt.
        LocalServer.answer("/v1/user/support", "{}")
        activity.findViewById<EditText>(R.id.sendMessageName).setText("Aziza")
        activity.findViewById<EditText>(R.id.sendMessageText).setText("The bread was stale")
        // The phone is typed one character at a time after focus, as in the help test, so the
        // masked field fills as from a keyboard.
        activity.findViewById<EditText>(R.id.sendMessagePhone).apply { requestFocus(); "901234567".forEach { append(it.toString()) } }
        settle(5)
        activity.findViewById<View>(R.id.sendMessageSendButton).performClick()
        settle(20)
        // A successful send leads to the HelpSuccess route.
        assertEquals(SparRoute.HelpSuccess.path, activity.router!!.currentRouteName())
        assertTrue(hidesWhatIsUnder(activity.findViewById<View>(R.id.success_controller_close_button).parent as View))
        // pop()() leaves the success page. The dialog is then dismissed so the next tap reaches
        // the receipt's own views.
        activity.router!!.pop()()
        settle(10)
        dialog.dismiss()
        settle(5)

        // The e-receipt button is the child of a ProgressButtonModelView.
        assertTrue(ScreenReading.tap(activity) { it.parent is ProgressButtonModelView })
        settle(10)
        // The EReceipt route is built from the answer's chequeLink, fd and Date.
        assertEquals(SparRoute.EReceipt("https://ofd.example/r/77", "9001", "2024-03-01").path, activity.router!!.currentRouteName())
        frames()
        val page = activity.findViewById<WebView>(HistoryR.id.content)
        assertApart(activity.findViewById(HistoryR.id.closeButton), activity.findViewById(HistoryR.id.share))
        // The WebView's grandparent is the page root whose background must be opaque.
        assertTrue(hidesWhatIsUnder(page.parent.parent as View))
        assertTrue(takesTouch(activity.findViewById(HistoryR.id.share)))
        // The WebView's shadow records the last URL it was asked to load, which must be the cheque
        // link.
        assertEquals("https://ofd.example/r/77", shadowOf(page).lastLoadedUrl)

        // sharing it with a date that has no time of day shares the link
        activity.findViewById<View>(HistoryR.id.share).performClick()
        settle(10)
        // The started activity is a chooser whose EXTRA_INTENT holds the share intent. The !!
        // fails if no activity was started or the extra is missing.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must contain the cheque link.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://ofd.example/r/77"))
    }

    @Test
    fun `links into the history open the bonuses tab, the anniversary page and a purchase's receipt`() {
        // The controller is kept so newIntent can deliver each deeplink to the same activity.
        // Sign-in comes from setup.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(40)
        val activity = controller.get()
        // Pops to the root first so each link starts from the same stack. Then it delivers the
        // link and waits for the screen.
        fun open(link: String) {
            activity.router!!.popToRoot()()
            settle(5)
            controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", link))
            settle(40)
            frames()
        }
        // The lambda looks up the TabLayout at each call rather than keeping it from one screen to
        // the next.
        val tab = { activity.findViewById<TabLayout>(R.id.history_tabs_controller_tabs).selectedTabPosition }

        // A bonus link must open History on tab 1, and an anniversary link must open tab 2.
        open("profile/bonus")
        assertEquals(SparRoute.History(true).path, activity.router!!.currentRouteName())
        assertEquals(1, tab())
        open("profile/anniversary")
        assertEquals(2, tab())
        // A purchase link opens ChequeDetails with the number taken from the path.
        open("profile/purchase/5")
        assertEquals(SparRoute.ChequeDetails("5").path, activity.router!!.currentRouteName())
        // The stand-in keeps no receipt 5: its not-found page hides the history under it and its back takes a touch.
        assertTrue(hidesWhatIsUnder(activity.findViewById(HistoryR.id.cheque_controller_container)))
        // The not-found state has a back button inside the cheque error view, and it must take a
        // touch.
        assertTrue(takesTouch(activity.findViewById<View>(HistoryR.id.cheque_controller_error).findViewById(R.id.back_button)))
    }

    @Test
    fun `job 16 - a member whose profile is filled in sees his anniversary purchases`() {
        val activity = start(member = true)
        val root = toothpick.Toothpick.openScope("ROOT_APP_SCOPE")
        // A stored purchase of the campaign, and the profile cached before the member filled it in
        // (the stand-in's member 7 is complete). (Room refuses the main thread.)
        Completable.fromAction {
            // The insert runs on the io scheduler, and blockingAwait holds the test until it
            // completes, so the row exists before the history opens.
            root.getInstance(AppDatabase::class.java).purchasesDao.add(listOf(PurchaseDB("p1", "2019-12-15T10:00:00", "Shop on Pine st",
                "Pine st 1", 559.0, 5.59, 0.0, 0.0, 559.0, "sale", "", "", true, true, "2775000000074", "", false, null, false, 1, false)))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        // Profile() is built with its defaults as the cached profile before the tab asks the
        // server again.
        root.getInstance(AccountPersistence::class.java).setCachedProfile(Profile())
        // Counts /user/general requests before the tab opens. If one was made before, at least two
        // must be recorded after.
        val asked = LocalServer.requestsTo("/user/general").size
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(30)
        activity.findViewById<TabLayout>(R.id.history_tabs_controller_tabs).getTabAt(2)!!.select()
        settle(30)
        frames()
        assertApart(activity.findViewById(R.id.history_tabs_controller_tabs),
            activity.findViewById(HistoryR.id.anniversary_purchase_history_controller_recycler_view))

        assertTrue(LocalServer.requestsTo("/user/general").size > asked)
        // Texts of the recycler view's bound items, including rows that may be off screen, are
        // flattened into one list.
        val shown = boundItems(activity.findViewById(HistoryR.id.anniversary_purchase_history_controller_recycler_view)).flatMap(::visibleTexts)
        // The campaign number: the sum paid and the bonuses earned, as on the cheque.
        assertTrue(shown.toString(), "55900559" in shown)
        // The "fill in your profile" banner is not for him.
        assertTrue(texts(activity).toString(), activity.getString(R.string.anniversary_banner_text) !in texts(activity))
    }

    @Test
    fun `job 16 - a member whose profile is not filled in is asked to fill it in`() {
        // The member data without names, birthday or e-mail.
        LocalServer.answer("/v1/user/general", """{"Id":"7"}""")
        val activity = start(member = true)
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(30)
        activity.findViewById<TabLayout>(R.id.history_tabs_controller_tabs).getTabAt(2)!!.select()
        settle(30)
        frames()

        // The banner's own buttons say what they do.
        assertApart(activity.findViewById(HistoryR.id.purchase_history_anniversary_banner_no_profile_fill_profile),
            activity.findViewById(HistoryR.id.purchase_history_anniversary_banner_no_profile_more_button))
        // Both the fill-profile and the more strings must be among the banner's visible texts.
        val banner = visibleTexts(activity.findViewById(HistoryR.id.anniversary_purchase_history_controller_no_profile_banner))
        assertTrue(banner.toString(), banner.containsAll(listOf(
            activity.getString(R.string.purchase_history_fill_profile), activity.getString(R.string.action_more))))
    }

    @Test
    fun `rating lists the receipts whose products can be rated`() {
        // One offline receipt that is not fully rated, so the rating list has exactly one row.
        LocalServer.answer("/user/history/offline", """{"cheques":[{"Id":"ch-9","Date":"2024-03-01T10:00:00","OrgUnitName":"Shop on Pine st",
            "OrgUnitAddress":"Pine st 1","Summ":120.0,"Bonus":3.0,"PaidByBonus":0.0,"SummDiscounted":120.0,"CanViewDetails":true,
            "IsMyCard":true,"OrgUnitOffline":true,"ChequeItemCount":2,"AllRated":false}]}""")
        val activity = start(member = true)
        // The key the profile pushes for "rate products".
        activity.router!!.push(SparRoute.ProductRating)()
        settle(40)
        frames()
        // Toolbar and list are checked apart. The check after them expects the answer's ISO time
        // shown as day.month.two-digit year, hours:minutes.
        assertApart(activity.findViewById(HistoryR.id.toolbar), activity.findViewById(HistoryR.id.productRatingList))
        // The receipt's time, as the rating list shows it.
        assertTrue(texts(activity).toString(), "01.03.24 10:00" in texts(activity))
    }

    @Test
    fun `a receipt opened for rating lists its products`() {
        // The product line carries code_1c, which the product evaluation request must send back.
        LocalServer.answer("/user/history/cheque", """{"data":{"Date":"2024-03-01"},"cheque":[{"Id":"i1","ChequeId":"ch-9",
            "ProductName":"Rye bread","Quantity":"1","Price":"55.90","Summ":"55.90","code_1c":"c-1","CanBeRated":true}],
            "OrgUnitOffline":true}""")
        val activity = start(member = true)
        activity.router!!.push(SparRoute.ProductRating)()
        settle(20)
        // The key the rating list pushes when a receipt is tapped.
        activity.router!!.push(SparRoute.ProductRatingDetails("ch-9"), RouteContext("ProductRatingScreenScope"))()
        settle(30)
        frames()

        assertEquals(SparRoute.ProductRatingDetails("ch-9").path, activity.router!!.currentRouteName())
        // The receipt's rows show under the toolbar, not only its total.
        val rows = activity.findViewById<RecyclerView>(HistoryR.id.productRatingDetailsList)
        // The toolbar is searched within the list's parent so the check uses this page's toolbar.
        assertApart((rows.parent as View).findViewById(HistoryR.id.toolbar), rows)
        assertTrue(rows.children.any { "Rye bread" in visibleTexts(it) })
        assertTrue(texts(activity).toString(), "Rye bread" in texts(activity))

        // The member rates the product with four stars in the rating dialog and sends it.
        LocalServer.answer("/user/history/cheque/product/evaluation", """{"cheque":[{"Id":"i1","ChequeId":"ch-9",
            "ProductName":"Rye bread","Quantity":"1","Price":"55.90","Summ":"55.90","code_1c":"c-1","CanBeRated":true,
            "evaluation":4}],"OrgUnitOffline":true}""")
        // The predicate always answers false, so this pass only visits views. The flag limits the
        // layout and touch check to the first evaluation button it meets.
        var rowChecked = false
        ScreenReading.tap(activity) { button -> if (button.id == HistoryR.id.evaluationBtn && !rowChecked) {
            assertApart((button.parent as View).findViewById(HistoryR.id.productName), button)
            rowChecked = takesTouch(button) }; false }
        assertTrue(rowChecked)
        // The second pass taps an evaluation button and must find one.
        assertTrue(ScreenReading.tap(activity) { it.id == HistoryR.id.evaluationBtn })
        settle(10)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's heading asks to rate the product; the feedback words wait for the feedback step.
        val inDialog = visibleTexts(dialog.window!!.decorView)
        assertTrue(inDialog.toString(), activity.getString(R.string.MA_rating_base_rate_goods_title) in inDialog)
        assertTrue(inDialog.toString(), activity.getString(R.string.rating_feedback_title) !in inDialog)
        dialog.findViewById<RatingBar>(HistoryR.id.rating).rating = 4f
        settle(5)
        frames()
        assertApart(dialog.findViewById(HistoryR.id.productName), dialog.findViewById(HistoryR.id.rating), dialog.findViewById(HistoryR.id.ratingSend))
        assertTrue(takesTouch(dialog.findViewById(HistoryR.id.ratingSend)))
        dialog.findViewById<View>(HistoryR.id.ratingSend).performClick()
        settle(30)

        // single() needs exactly one evaluation request. Its cheque_id, code_1c and evaluation
        // must be the receipt id, the product code and 4 stars.
        val sent = LocalServer.requestsTo("/user/history/cheque/product/evaluation").single().requestUrl!!
        assertEquals(listOf("ch-9", "c-1", "4"), listOf("cheque_id", "code_1c", "evaluation").map { sent.queryParameter(it) })
    }

    /** Job 17 with the stand-in's receipts: each row of the rating list is titled with the receipt's partner. */
    @Test
    fun `the rating list's rows show their partners' names`() {
        val activity = start(member = true)
        activity.router!!.push(SparRoute.ProductRating)()
        settle(40)
        frames()
        // Both partner names must be among the visible texts. The order of the rows is not
        // checked.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Dallavik", "Пекарня")))
    }
}
