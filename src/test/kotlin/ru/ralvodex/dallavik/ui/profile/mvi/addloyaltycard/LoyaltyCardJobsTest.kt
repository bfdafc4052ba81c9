package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.disabledButtonReads
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

/** Job 8: a member attaches his physical loyalty card by its number, and blocks his card. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        LocalServer.answer("/v1/user/loyalty/",
            """{"data":{"cards":[{"id":"c1","number":"2900123456785","is_virtual":true,"status_code":"1","balance":"10"}]}}""")
        LocalServer.answer("/v1/user/card/binding/", """{"data":{"status":"ok"}}""")
        prepareHost()
        signIn()
    }

    @Test
    fun `job 8 - the typed card number is attached and the success screen follows`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        activity.router!!.push(SparRoute.AddLoyaltyCard(true))()
        settle(20)
        val button = activity.findViewById<View>(R.id.btn_link_account)
        // the page reads top down: its title, the field, then the button
        val order = listOf(activity.findViewById<View>(R.id.mtv_title), activity.findViewById(R.id.card_input_edit_text), button)
        assertApart(*order.toTypedArray())
        assertEquals(order.sortedBy { it.y }, order)
        // the disabled button's words read on its grey
        assertTrue(disabledButtonReads(button))
        activity.findViewById<EditText>(R.id.card_input_edit_text).setText("2900555000111")
        settle(5)
        assertTrue(button.isEnabled)
        button.performClick()
        settle(20)
        val sent = LocalServer.requestsTo("/v1/user/card/binding/").single()
        assertEquals("POST", sent.method)
        assertTrue(sent.body.readUtf8().contains("\"2900555000111\""))
        assertEquals(SparRoute.LoyaltySuccess.path, activity.router!!.currentRouteName())
        assertApart(activity.findViewById(R.id.success_controller_close_button), activity.findViewById(R.id.success_controller_ok_button))
        assertTrue(takesTouch(activity.findViewById(R.id.success_controller_ok_button)))
    }

    @Test
    fun `job 8 - while the card is being attached, the button's background takes the progress state`() {
        // the card service answers after a moment, so the button shows its progress meanwhile
        LocalServer.answer("/v1/user/card/binding/") {
            MockResponse().setHeader("Content-Type", "application/json").setHeadersDelay(2, TimeUnit.SECONDS).setBody("""{"data":{"status":"ok"}}""")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        activity.router!!.push(SparRoute.AddLoyaltyCard(true))()
        settle(20)
        val button = activity.findViewById<ProgressButton>(R.id.btn_link_account)
        activity.findViewById<EditText>(R.id.card_input_edit_text).setText("2900555000111")
        settle(5)
        button.performClick()
        settle(10)
        assertTrue(button.showProgress)
        assertTrue(R.attr.state_progress in button.background.state)
        // the answer comes, and the success screen follows, before the test ends
        settle(60)
    }

    /** The camera part needs a device; the test goes as far as the scanner screen opening. */
    @Test
    fun `job 8 - with the camera allowed, the scan button opens the card scanner`() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        activity.router!!.push(SparRoute.AddLoyaltyCard(true))()
        settle(20)
        activity.findViewById<View>(R.id.btn_scan_barcode).performClick()
        settle(20)
        assertEquals(SparRoute.ScanLoyalty.path, activity.router!!.currentRouteName())
        assertApart(activity.findViewById(R.id.close_btn), activity.findViewById(R.id.barcode_scanner_view))
        assertTrue(takesTouch(activity.findViewById(R.id.close_btn)))
    }

    private fun clickable(view: View): List<View> =
        (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickable(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun `job 8 - the card's details block the card after the member confirms, and it reads blocked`() {
        LocalServer.answer("/v1/user/profile/status", """{"ID":"7","ActiveBalance":"10"}""")
        LocalServer.answer("/Card/Block", """{"value":"3"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(20)
        // The card's details, with what the card home hands them (CardPresenter.processShowCardDetails);
        // a tap on the card opens its barcode.
        activity.router!!.push(SparRoute.CardDetails(SharedCardData("10,00", "6785", null, ProfileInfo.LevelExternal.FRIEND,
            null, true, Profile.CardStatusCode.NEW, "c1", SharedAccountState.SINGLE, false)))()
        settle(20)
        assertEquals("/card/details", activity.router!!.currentRouteName())
        // The details are a page of a pager, which makes its pages when it is laid out.
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        settle(20)
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.id == R.id.list) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // The card's action (block, for an active card) follows the card and a spacing.
        // The details page's list is the one led by the card (the info page before it lists the member's status).
        fun details() = lists(activity.window.decorView).filter { it.adapter!!.itemCount > 0 }.map(::boundItems)
            .single { "10,00" in visibleTexts(it[0]) }
        val details = details()
        clickable(details[2]).single().performClick()
        settle(10)
        val dialog = ShadowDialog.getLatestDialog()!!
        // The block dialog's one button (its title is the card_details_card_block_button text).
        assertTrue(activity.getString(R.string.card_details_card_block_button) in visibleTexts(dialog.window!!.decorView))
        clickable(dialog.window!!.decorView).single { it is ProgressButton }.performClick()
        settle(20)
        val sent = LocalServer.requestsTo("/Card/Block").single().body.readUtf8()
        assertTrue(sent, sent.contains("\"CardId\":\"c1\""))
        val blocked = details()
        assertTrue(activity.getString(R.string.card_details_controller_block) in visibleTexts(blocked[2]))
    }
}
