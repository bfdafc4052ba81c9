package ru.ralvodex.dallavik.ui.card.mvi

import androidx.core.view.children
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.core.view2.Div2View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.frameOf
import ru.ralvodex.dallavik.testing.openServiceTile
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CardModelView
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.LoyaltyProgressModelView
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.AdvantageModelView
import ru.ralvodex.dallavik.ui.core.banner.BannersView
import ru.ralvodex.dallavik.ui.gaming.mvi.GamingActivity
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading

/** A signed-in member's loyalty card jobs: the card home, the loyalty rules, promo games and partner news. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {

    private lateinit var activity: MainActivity

    @Before
    fun host() {
        LocalServer.start()
        LocalServer.answer(
            "/v1/user/loyalty/",
            """{"data":{"cards":[{"id":"c1","number":"2900123456785","is_virtual":false,"status_code":"1",
               "balance":"1234.50","active_balance":"1200","level":{"name":"Gold"}}]}}"""
        )
        prepareHost()
        signIn()
    }

    /**
     * Starts the app for the member. On a first start the card home pushes the wallet agreement
     * (OnboardingPersistence.mustShowKdAgreement reads 1 once); the member closes it.
     */
    private fun openCardHome() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        assertEquals(SparRoute.KDAgreementNewFlow.path, activity.router!!.currentRouteName())
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(40)
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
    }

    private fun items(id: Int): List<View> = boundItems(activity.findViewById(id))

    @Test
    fun `a member lands on the card home with the card's balance and level`() {
        openCardHome()
        val shown = items(R.id.card_list).flatMap(::visibleTexts)
        assertTrue(shown.toString(), "1234,50" in shown)
        assertTrue(shown.toString(), "Gold" in shown)
        // the card tab's spinner, which no code shows or hides, is hidden
        assertFalse(activity.findViewById<View>(R.id.card_controller_progress_bar).isShown)
        // The card face shows the card's number (without its prefix and check digit).
        assertTrue(shown.toString(), "12345678" in shown)
        // the card as the list shows it (scrolled to it)
        val list = activity.findViewById<RecyclerView>(R.id.card_list).apply { scrollToPosition(0) }
        ScreenReading.frames()
        val face = list.children.filterIsInstance<CardModelView>().single()
        assertApart(face.findViewById(R.id.balance), face.findViewById(R.id.number), activity.findViewById(R.id.authorized_main_bottom_navigation))
        // The card shows through its ripple (the last child, over the whole card): the ripple's picture isn't opaque.
        assertNotEquals(PixelFormat.OPAQUE, face.findViewById<ImageView>(R.id.ripple).drawable.opacity)
        // The card's title (white unless the server names its colour) reads on the card's own colour.
        assertTrue(readsOn(face.findViewById<TextView>(R.id.title).currentTextColor, face.background))
        // The logo's and the info button's placeholders show with a size and in a colour of their own on the card's.
        val marks = listOf(R.id.logo, R.id.info_icon).map { face.findViewById<ImageView>(it) }
        assertApart(*marks.toTypedArray())
        assertTrue(marks.all { readsOn((it.drawable as GradientDrawable).color!!.defaultColor, face.background) })
    }

    @Test
    fun `the wallet agreement and the card home read their notes`() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        val sbp = activity.findViewById<TextView>(R.id.tvAgreementSbpText).text.toString()
        assertEquals(activity.getString(R.string.bank_no_bank_info_1), sbp)
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(40)
        assertTrue(activity.getString(R.string.MA_card_base_description) in items(R.id.card_list).flatMap(::visibleTexts))
    }

    @Test
    fun `the card's info button opens the card details with its number and its first page with the member's level and savings`() {
        openCardHome()
        val card = items(R.id.card_list).filterIsInstance<CardModelView>().single()
        val list = activity.findViewById<RecyclerView>(R.id.card_list).apply { scrollToPosition(0) }
        ScreenReading.frames()
        assertTrue(takesTouch(list.children.filterIsInstance<CardModelView>().single().findViewById(R.id.info_icon)))
        card.findViewById<View>(R.id.info_icon).performClick()
        settle(40)
        assertEquals("/card/details", activity.router!!.currentRouteName())
        ScreenReading.frames()
        assertApart(activity.findViewById(R.id.card_details_pager_controller_close_button),
            activity.findViewById(R.id.card_details_pager_controller_view_pager))
        // The status's two bars show the progress set (member 7: 1250 of 5000 points is 50 of 200), across the card.
        val info = activity.findViewById<View>(R.id.first_stage_progress).parent as View
        val bars = listOf(R.id.first_stage_progress, R.id.second_stage_progress).map { info.findViewById<ProgressBar>(it) }
        assertTrue(bars.all { !it.isIndeterminate && it.max == 100 && it.isShown && it.width * 2 > info.width })
        assertEquals(listOf(50, 0), bars.map { it.progress })
        val shown = ScreenReading.texts(activity)
        assertTrue("12345678" in shown)
        // The first page, CardInfo, syncs the member's status when it opens: his savings for the month and all time.
        assertTrue(shown.toString(), listOf(R.string.from_month, R.string.all_time).map(activity::getString).all { it in shown })
    }

    @Test
    fun `the card details show the status progress of a programme whose last level starts below 200 points`() {
        // 120 points of a last level from 150 are 160 of 200.
        LocalServer.answer("/user/profile/status", """{"ID":"7","CurrentLevelName":"Gold","ActiveBalance":"1200",
            "SecondLevelName":"Friend","SecondLevelAccumulation":100,"LastLevelName":"Best friend","LastLevelAccumulation":150,"Summ":120}""")
        openCardHome()
        items(R.id.card_list).filterIsInstance<CardModelView>().single().findViewById<View>(R.id.info_icon).performClick()
        settle(40)
        val info = activity.findViewById<View>(R.id.first_stage_progress).parent as View
        assertEquals(listOf(100, 60), listOf(R.id.first_stage_progress, R.id.second_stage_progress).map { info.findViewById<ProgressBar>(it).progress })
    }

    @Test
    fun `the card home shows the member's banners`() {
        LocalServer.answer("/user/banners", """{"banners":[{"Id":5,"Name":"Autumn sale","Text":"${"Двойные баллы за фрукты ".repeat(8)}","TextColor":"#FFFFFF","UrlType":0}]}""")
        openCardHome()
        assertEquals("main", LocalServer.requestsTo("/user/banners").last().requestUrl!!.queryParameter("type"))
        val banners = items(R.id.card_list).filterIsInstance<BannersView>().single()
        val list = banners.children.filterIsInstance<RecyclerView>().single()
        assertTrue("Autumn sale" in boundItems(list).flatMap(::visibleTexts))
        // the shown banner takes the page's width, not a share of a list as narrow as its banners
        val cards = activity.findViewById<RecyclerView>(R.id.card_list).apply { scrollToPosition(items(R.id.card_list).indexOfFirst { it is BannersView }) }
        ScreenReading.frames()
        val shown = cards.children.filterIsInstance<BannersView>().single()
        assertTrue(shown.findViewById<ViewGroup>(R.id.banners_list).getChildAt(0).width * 2 > shown.width)
        // its white words (the server's colour for words on the picture; here wider than the 160dp placeholder, as a
        // test's text is a pixel a letter) lie on the picture at least 4dp in from its edges and read on its placeholder
        val image = shown.findViewById<ImageView>(R.id.banner_image)
        val inset = (4 * image.resources.displayMetrics.density).toInt()
        listOf(R.id.banner_header, R.id.banner_text).map { shown.findViewById<TextView>(it) }.forEach {
            assertTrue(frameOf(image).apply { inset(inset, inset) }.contains(frameOf(it)) && readsOn(it.currentTextColor, image.background))
        }
        // rebound as the list recycles it, the row keeps one tab listener
        val tabListeners = com.google.android.material.tabs.TabLayout::class.java.getDeclaredField("selectedListeners").apply { isAccessible = true }
        val indicator = shown.findViewById<com.google.android.material.tabs.TabLayout>(R.id.banners_indicator)
        val listenersBefore = (tabListeners.get(indicator) as List<*>).size
        repeat(2) { shown.setModel(ru.ralvodex.dallavik.ui.core.banner.BannersViewModel(emptyList())) }
        assertEquals(listenersBefore, (tabListeners.get(indicator) as List<*>).size)
    }

    @Test
    fun `a returning member's card home opens the wallet sign-in in the card's scope`() {
        // The agreement was seen on an earlier start (the marker OnboardingPersistence saves).
        toothpick.Toothpick.openScope("ROOT_APP_SCOPE").getInstance(AppPreferences::class.java)
            .saveInt(OnboardingPersistence.PARAM_KD_AGREEMENT, OnboardingPersistence.LATEST_KD_AGREEMENT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        assertEquals(SparRoute.KDAuthNewFlow.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `the loyalty rules are shown from the server's layout`() {
        LocalServer.answer("/v1/user/loyalty/status/info",
            """{"data":{"card":{"log_id":"rules","states":[{"state_id":0,"div":{"type":"text","text":"Gold: 5% back"}}]}}}""")
        openCardHome()
        activity.router!!.push(SparRoute.LoyaltyInfo)()
        settle(40)
        val rules = activity.findViewById<ScrollView>(R.id.scroll_view).getChildAt(0) as Div2View
        // the page's bar (its back) above the rules
        ScreenReading.frames()
        assertApart(activity.findViewById(R.id.loyalty_info_controller_toolbar), activity.findViewById(R.id.scroll_view))
        assertEquals("rules", rules.divData!!.logId)
    }

    @Test
    fun `the rules page's bar reads as a back and goes back`() {
        openCardHome()
        // As the card details' "more" opens it.
        activity.router!!.push(SparRoute.CardMore)()
        settle(40)
        ScreenReading.frames()
        val bar = activity.findViewById<Toolbar>(R.id.more_controller_toolbar)
        assertTrue(activity.getString(R.string.action_back) in visibleTexts(bar))
        assertTrue(takesTouch(bar))
        tap(bar.children.filterIsInstance<ImageView>().single())
        settle(20)
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `the level block's button opens the loyalty status page`() {
        openCardHome()
        val details = items(R.id.card_list).filterIsInstance<LoyaltyProgressModelView>().single().findViewById<TextView>(R.id.details)
        assertEquals(activity.getString(R.string.action_more), details.text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.card_list).apply { scrollToPosition(items(R.id.card_list).indexOfFirst { it is LoyaltyProgressModelView }) }
        ScreenReading.frames()
        val level = list.children.filterIsInstance<LoyaltyProgressModelView>().single()
        assertApart(level.findViewById(R.id.user_status), level.findViewById(R.id.month), level.findViewById(R.id.details))
        // its progress picture (none from the stand-in) shows its placeholder with a size
        level.findViewById<ImageView>(R.id.progress_image).let { assertApart(it); assertTrue(it.drawable != null) }
        assertTrue(takesTouch(level.findViewById(R.id.details)))
        details.performClick()
        settle(40)
        assertEquals(SparRoute.LoyaltyInfo.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `the loyalty rules screen stays open when the server fails`() {
        LocalServer.answer("/v1/user/loyalty/status/info", "{}", 500)
        openCardHome()
        activity.router!!.push(SparRoute.LoyaltyInfo)()
        settle(40)
        assertEquals(SparRoute.LoyaltyInfo.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `a promo game from the list starts in the game screen`() {
        LocalServer.answer("/user/games",
            """[{"id":"g1","allowed":true,"name":"Lucky wheel","url":"https://games.example/wheel",
               "closeUrl":"https://games.example/close","action_type":"webview"}]""")
        openCardHome()
        openServiceTile(activity, R.drawable.ic_goto_games)
        val game = items(R.id.gaming_controller_games_list).single()
        assertEquals(listOf("Lucky wheel"), visibleTexts(game))
        val shownGame = activity.findViewById<RecyclerView>(R.id.gaming_controller_games_list).getChildAt(0)
        assertApart(activity.findViewById(R.id.gaming_controller_toolbar), shownGame.findViewById(R.id.gameName))
        // the bar the code makes the back reads as one
        assertTrue(activity.getString(R.string.action_back) in visibleTexts(activity.findViewById(R.id.gaming_controller_toolbar)))
        assertTrue(takesTouch(shownGame))
        game.performClick()
        settle(20)
        assertEquals(GamingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `partner news open in the news page`() {
        openCardHome()
        openServiceTile(activity, R.drawable.ic_sale_partner)
        val page = activity.findViewById<WebView>(R.id.content)
        // The services' news address is the app's setting.
        val url = toothpick.Toothpick.openScope("ROOT_APP_SCOPE").getInstance(ConfigApp::class.java).raltalixServicesScreenUrl
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }

    /** Job 9 for the stand-in's premium member (9): the card details open on the premium card info with its advantages. */
    @Test
    fun `a premium member's card details show the premium advantages`() {
        LocalServer.start()
        signIn(9, "session-9")
        openCardHome()
        items(R.id.card_list).filterIsInstance<CardModelView>().single().findViewById<View>(R.id.info_icon).performClick()
        settle(40)
        assertEquals("/card/details", activity.router!!.currentRouteName())
        // (the card info shows the premium look once its status sync has come back)
        settle(40)
        ScreenReading.frames()
        // The advantages open under their title, and their rows are laid out under it.
        activity.findViewById<View>(R.id.title_layout).performClick()
        settle(20)
        ScreenReading.frames()
        val title = activity.findViewById<View>(R.id.title_layout)
        val rows = (title.parent.parent as ViewGroup).children.filterIsInstance<AdvantageModelView>().toList()
        assertTrue(rows.isNotEmpty())
        assertApart(title, *rows.toTypedArray())
        // the title's words read on its red
        val words = title.findViewById<TextView>(R.id.advantage)
        assertTrue(words.text.isNotEmpty() && readsOn(words.currentTextColor, title.background))
        assertTrue(ScreenReading.texts(activity).toString(), "Премиум" in ScreenReading.texts(activity))
    }
}
