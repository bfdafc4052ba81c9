/*
 * Robolectric tests that drive MainActivity through the family account flows against LocalServer.
 * They cover opening the account and its member list by tile or deep link, inviting by phone or by
 * card digits with SMS confirmation, accepting an incoming invitation, and refreshing outgoing
 * invitations. Each test registers answers per path, signs in, moves by router.push or taps, and
 * calls settle. It then checks the current route name, the query strings the server got and the
 * views' layout. checkCard serves both card tests.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account

import ru.ralvodex.dallavik.testing.pull
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.graphics.PixelFormat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chauthai.swipereveallayout.SwipeRevealLayout
import org.junit.Before
import com.airbnb.epoxy.EpoxyControllerAdapter
import ru.ralvodex.dallavik.ui.core.items.IconText2Model_
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ru.ralvodex.dallavik.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.openServiceTile
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.visibleTextViews
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Job 51: a member opens the shared family account and its member list (from the screen or by a link), its owner invites a member and an invited member accepts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SharedAccountJobsTest {

    /**
     * Runs before every test, so each test begins with a started LocalServer and a prepared host
     * and adds only the answers it needs.
     */
    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a member opens the family account and sees its members`() {
        // The account answer is SHARED, with is_owner false and two members. The members answer
        // lists two entries: the first has is_main true and the second has is_my_card true.
        LocalServer.answer("/v1/user/general", """{"account":{"id":"a1","state":"SHARED","is_owner":false,"members":2}}""")
        LocalServer.answer("/self-limit", "")
        LocalServer.answer("/user/shared/members", """{"members":[
            {"id":"m1","card_number":"2770111122227001","is_main":true,"full_name":"Aziz Karimov","phone_number":"+998901111111"},
            {"id":"m2","card_number":"2770000000007002","is_main":false,"is_my_card":true,"full_name":"Dilnoza Karimova","phone_number":"+998902222222"}]}""")
        // Here sign-in comes before the activity is built, so the start lands on the wallet
        // agreement screen that the back button below closes.
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(60)
        val router = activity.router!!
        // The member closes the wallet agreement of a first start and taps the family account service.
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(20)
        // The tile is picked by its drawable, ic_shared_account, not by its text.
        openServiceTile(activity, R.drawable.ic_shared_account)
        // Routes are compared by name: currentRouteName against the route's path.
        assertEquals(SparRoute.AccountSettings.path, router.currentRouteName())
        // a pull reloads the page and stops its spinner
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.account_settings_controller_swipe)
        // The spinner being off after settle shows that the pulled reload finished and turned
        // refreshing off.
        pull(swipe)
        settle()
        assertFalse(swipe.isRefreshing)

        // the members row shows the member count and opens the member list (the screen's layout
        // lays out only the list's first row here, so the row's model is taken from the adapter)
        val adapter = activity.findViewById<RecyclerView>(R.id.account_settings_controller_list).adapter as EpoxyControllerAdapter
        // single fails the test unless exactly one IconText2Model_ has the action "2".
        val members = (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }
            .filterIsInstance<IconText2Model_>().single { it.model().action == "2" }
        // The click listener is invoked on the model itself; the !! fails the test if the row has
        // no listener.
        members.model().clickListener!!.invoke()
        settle()
        assertEquals(SparRoute.AccountMembers.path, router.currentRouteName())
        // its toolbar names the page
        assertEquals(activity.getString(R.string.MA_FA_base_members_title), activity.findViewById<Toolbar>(R.id.account_members_controller_toolbar).title?.toString())
        // the count and the first member's row (each row fills the screen)
        val shown = visibleTextViews(activity.window.decorView).map { it.text.toString() }
        // The count "2" matches the two members answered. On failure, the message prints every
        // visible text.
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "Aziz Karimov", activity.getString(R.string.member_view_main_card), "+998901111111")))
        // the card's number (its middle digits) shows only in the member's own card row
        assertTrue(shown.toString(), "1111 2222" !in shown)
        // The adapter holds both members, though only the first row is visible.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.account_members_controller_list).adapter!!.itemCount)
        assertApart(activity.findViewById(R.id.account_members_controller_count), activity.findViewById(R.id.account_members_controller_list))
    }

    @Test
    fun `the family account's members link opens the member list`() {
        // The same shared account, this time with a members list of one entry.
        LocalServer.answer("/v1/user/general", """{"account":{"id":"a1","state":"SHARED","is_owner":false,"members":2}}""")
        LocalServer.answer("/self-limit", "")
        LocalServer.answer("/user/shared/members", """{"members":[{"id":"m1","full_name":"Aziz Karimov","phone_number":"+998901111111"}]}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        signIn()
        val router = controller.get().router!!
        // push returns a function, and the navigation happens only when that function is invoked,
        // hence the trailing ().
        router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        // The deep link arrives as a new intent on the running activity, with its path in the
        // deeplink_path extra.
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "profile/masteraccount/members"))
        settle(40)
        assertEquals(SparRoute.AccountMembers.path, router.currentRouteName())
        // The settings page sits directly under the member list in the router's stack.
        assertEquals(SparRoute.AccountSettings.path, router.previousRouteName())
        assertApart(controller.get().findViewById(R.id.account_members_controller_toolbar), controller.get().findViewById(R.id.account_members_controller_list))
    }

    @Test
    fun `the account's owner invites a member by phone`() {
        // An owner with one member, plus answers for every request the invite flow makes: the
        // member check, incoming and outgoing invitations, the SMS invitation and its acceptance.
        LocalServer.answer("/v1/user/general", """{"account":{"id":"a1","state":"SHARED","is_owner":true,"members":1}}""")
        LocalServer.answer("/self-limit", "")
        LocalServer.answer("/user/shared/members/check", "{}")
        // Whether the add-member row opens the invitation form or the unread invitations list
        // depends on this list. Here it is empty; in the acceptance test it holds one waiting
        // invitation.
        LocalServer.answer("/user/shared/invitations/incoming", """{"invitations":[]}""")
        // The invitation_id i-3 answered here must come back as id=i-3 in the accept request.
        LocalServer.answer("/user/shared/invitation/sms", """{"result":"1","invitation_id":"i-3"}""")
        LocalServer.answer("/user/shared/invitation/accept", "")
        LocalServer.answer("/user/shared/invitations/outgoing", """{"invitations":[]}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        val router = activity.router!!
        router.push(SparRoute.AccountSettings)()
        settle()
        // each row's picture has a size, the card's row (no icon of its own) its placeholder
        assertApart(*activity.findViewById<ViewGroup>(R.id.account_settings_controller_list).children
            .mapNotNull { it.findViewById<View>(R.id.icon_text_2_icon) }.toList().toTypedArray())

        // The add-member row is found by its icon, ic_add_member_selectable, and its listener is
        // then called directly.
        val adapter = activity.findViewById<RecyclerView>(R.id.account_settings_controller_list).adapter as EpoxyControllerAdapter
        (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }.filterIsInstance<IconText2Model_>()
            .single { it.model().icon == R.drawable.ic_add_member_selectable }.model().clickListener!!.invoke()
        settle()
        // with no invitations waiting, the invitation form opens at once
        assertEquals(SparRoute.Invitation.path, router.currentRouteName())

        // The digits are appended one at a time, so each one goes through the field's text-change
        // listeners separately.
        activity.findViewById<EditText>(R.id.controller_invitation_input).apply {
            requestFocus()
            "901111111".forEach { append(it.toString()) }
        }
        settle(5)
        assertApart(activity.findViewById(R.id.controller_invitation_input), activity.findViewById(R.id.controller_invitation_submit))
        assertTrue(takesTouch(activity.findViewById(R.id.controller_invitation_submit)))
        activity.findViewById<View>(R.id.controller_invitation_submit).performClick()
        settle()
        val check = LocalServer.requestsTo("/user/shared/members/check").single()
        // The nine typed digits arrive with the country prefix added and its plus sign encoded as
        // %2B. The default signIn shows up as user_id=7.
        assertTrue(check.path!!, check.path!!.contains("phone=%2B998901111111") && check.path!!.contains("user_id=7"))
        // Only the route name is compared, so the empty string passed to InviteeFound need not
        // match the real argument.
        assertEquals(SparRoute.InviteeFound(InviteMode.PHONE, "").path, router.currentRouteName())
        assertTrue(activity.getString(R.string.MA_FA_invite_title) in visibleTexts(router.topController.view!!))

        // the invitee does not use the app yet, so the invitation goes by SMS
        activity.findViewById<View>(R.id.controller_invitee_submit).performClick()
        settle()
        // single also checks that exactly one SMS invitation was sent.
        val invite = LocalServer.requestsTo("/user/shared/invitation/sms").single()
        assertTrue(invite.path!!, invite.path!!.contains("phone=%2B998901111111"))
        assertEquals(SparRoute.InviteSms("", "").path, router.currentRouteName())
        // the code's four cells have a size before a digit is typed
        assertApart(*listOf(R.id.controller_invite_sms_number_1, R.id.controller_invite_sms_number_2, R.id.controller_invite_sms_number_3,
            R.id.controller_invite_sms_number_4).map { activity.findViewById<View>(it) }.toTypedArray())

        // the code the invitee got by SMS confirms the invitation
        listOf(R.id.numeric_board_view_button_5, R.id.numeric_board_view_button_6,
            R.id.numeric_board_view_button_7, R.id.numeric_board_view_button_8)
            .forEach { activity.findViewById<View>(it).performClick(); settle(2) }
        settle()
        // The keypad taps 5, 6, 7, 8, each followed by settle(2), make up the code 5678. That code
        // goes with id=i-3 in the accept request.
        val accept = LocalServer.requestsTo("/user/shared/invitation/accept").single()
        assertTrue(accept.path!!, accept.path!!.contains("id=i-3") && accept.path!!.contains("code=5678"))
        // Once the code is accepted, the owner lands on the list of their own invitations.
        assertEquals(SparRoute.AccountInvitations().path, router.currentRouteName())
    }

    @Test
    fun `the account's owner invites a member by the card's printed digits and the member finds the invitation`() {
        // the owner types the 8 digits printed on member 7's card
        val activity = checkCard("00000007")
        val router = activity.router!!
        assertEquals(SparRoute.InviteeFound(InviteMode.CARD, "").path, router.currentRouteName())
        assertApart(activity.findViewById(R.id.controller_invitee_header_3), activity.findViewById(R.id.controller_invitee_submit))
        assertTrue(takesTouch(activity.findViewById(R.id.controller_invitee_submit)))
        activity.findViewById<View>(R.id.controller_invitee_submit).performClick()
        settle()
        // With the card tab selected, the SMS invitation carries the typed digits as card_number.
        assertTrue(LocalServer.requestsTo("/user/shared/invitation/sms").single().path!!.contains("card_number=00000007"))

        // member 7 uses the app, so the invitation waits for them, from the owner's phone
        signIn()
        router.push(SparRoute.UnreadInvitations)()
        settle()
        // (with none waiting, the list would go on to a new invitation of their own)
        assertEquals(SparRoute.UnreadInvitations.path, router.currentRouteName())
        // Texts are gathered only from the list's bound item views.
        val shown = boundItems(activity.findViewById(R.id.unread_controller_list)).flatMap { visibleTexts(it) }
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.MA_FA_invite_invited_title),
            activity.getString(R.string.invitation_from_x, "+998907654321"))))
    }

    @Test
    fun `a card that no member holds is refused at the check`() {
        // These digits belong to no member, so the check refuses them and the form stays open.
        val activity = checkCard("00000099")
        val router = activity.router!!
        // the member stays on the form and reads the refusal, and no invitation is sent
        assertEquals(SparRoute.Invitation.path, router.currentRouteName())
        val shown = visibleTexts(activity.window.decorView)
        assertTrue(shown.toString(), "Карта не найдена" in shown)
        assertTrue(LocalServer.requestsTo("/user/shared/invitation/sms").isEmpty())
        assertApart(activity.findViewById(R.id.controller_invitation_tabs), activity.findViewById(R.id.controller_invitation_input))
    }

    @Test
    fun `a member accepts an invitation to a family account`() {
        // This member's account is SINGLE, and one incoming invitation with status AWAITING_TARGET
        // is waiting.
        LocalServer.answer("/v1/user/general", """{"account":{"id":"a2","state":"SINGLE","is_owner":false,"members":0,"invitations_sent":1}}""")
        LocalServer.answer("/self-limit", "")
        LocalServer.answer("/user/shared/invitations/incoming", """{"invitations":[
            {"id":"i-7","status":"AWAITING_TARGET","at":"2024-03-01 10:00:00","target":"+998903333333"}]}""")
        LocalServer.answer("/user/shared/invitation/accept", "")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        val router = activity.router!!
        router.push(SparRoute.AccountSettings)()
        settle()
        val adapter = activity.findViewById<RecyclerView>(R.id.account_settings_controller_list).adapter as EpoxyControllerAdapter
        (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }.filterIsInstance<IconText2Model_>()
            .single { it.model().icon == R.drawable.ic_add_member_selectable }.model().clickListener!!.invoke()
        settle()

        // the invitation waiting for the member is listed with its "open" action
        assertEquals(SparRoute.UnreadInvitations.path, router.currentRouteName())
        // the list starts with a row as tall as the screen here, so the member scrolls to the invitation
        activity.findViewById<RecyclerView>(R.id.unread_controller_list).scrollToPosition(1)
        settle(2)
        // findViewById takes the first item_invitation_action it finds in the view tree.
        activity.findViewById<View>(R.id.item_invitation_action).performClick()
        settle()
        assertEquals(SparRoute.AcceptInvitation("i-7", "").path, router.currentRouteName())
        assertApart(activity.findViewById(R.id.accept_invitation_toolbar), activity.findViewById(R.id.accept_invitation_placeholder),
            activity.findViewById(R.id.accept_invitation_accept))
        assertTrue(takesTouch(activity.findViewById(R.id.accept_invitation_accept)))
        activity.findViewById<View>(R.id.accept_invitation_accept).performClick()
        settle()
        val accept = LocalServer.requestsTo("/user/shared/invitation/accept").single()
        // The accept request carries the invitation's id, i-7, from the incoming list.
        assertTrue(accept.path!!, accept.path!!.contains("id=i-7"))
        assertEquals(SparRoute.SuccessInvitation("i-7", "").path, router.currentRouteName())
        // what joining means, under the success title
        assertTrue(visibleTexts(router.topController.view!!).containsAll(listOf(activity.getString(R.string.success_invitation_info_bonuses),
            activity.getString(R.string.MA_FA_invite_access_operations_description))))
    }

    @Test
    fun `the owner's invitations are opaque rows, and a pull asks again and stops its spinner`() {
        LocalServer.answer("/user/shared/invitations/outgoing", """{"invitations":[
            {"id":"i-5","status":"AWAITING_TARGET","at":"2024-03-01 10:00:00","target":"+998903333333"}]}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        activity.router!!.push(SparRoute.AccountInvitations())()
        settle()
        // A closed row's front hides its "Удалить".
        val rows = boundItems(activity.findViewById(R.id.controller_invitations_list)).mapNotNull { it.findViewById<SwipeRevealLayout>(R.id.item_invitation_root) }
        assertEquals(1, rows.size)
        // SwipeRevealLayout uses child 1 as its main (front) view and child 0 as the layer behind
        // it. A front with no background gives null opacity and fails the check.
        assertEquals(PixelFormat.OPAQUE, rows.single().getChildAt(1).background?.opacity)

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.controller_invitations_swipe)
        // The request count is taken before the pull, so a larger count afterwards proves the pull
        // asked again.
        val asked = LocalServer.requestsTo("/user/shared/invitations/outgoing").size
        pull(swipe)
        settle()
        assertFalse(swipe.isRefreshing)
        assertTrue(LocalServer.requestsTo("/user/shared/invitations/outgoing").size > asked)
    }

    /** Member 8, the account's owner, picks the invitation's card tab, types [digits] and checks them. */
    private fun checkCard(digits: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn(userId = 8, sessionId = "session-8")
        activity.router!!.push(SparRoute.Invitation)()
        settle()
        // Tab index 1 is the card tab; the !! fails the test if there is no second tab.
        activity.findViewById<TabLayout>(R.id.controller_invitation_tabs).getTabAt(1)!!.select()
        settle(5)
        activity.findViewById<EditText>(R.id.controller_invitation_input).apply {
            requestFocus()
            // Each character is appended separately, as in the phone invitation test.
            digits.forEach { append(it.toString()) }
        }
        settle(5)
        activity.findViewById<View>(R.id.controller_invitation_submit).performClick()
        // The activity is returned after the check's response is handled, on whatever route that
        // response left it.
        settle()
        return activity
    }
}
