/*
 * Drives MainActivity under Robolectric through the profile settings screen, with LocalServer
 * answering its network calls. The tests check what the member sees, the requests that go out,
 * stored flags and analytics events. Each test first starts the server and prepares the host; then
 * the activity is built, settled and signed in, and the settings route is pushed, mostly through
 * openSettings. Dialogs are read through ShadowDialog's latest dialog, so every click that opens
 * one is followed by settle before the dialog is used. List rows are reached through the Epoxy
 * adapter's models or through bound items.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.assertGap
import android.app.Application
import android.content.DialogInterface
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.ui.core.items.InputCheckedView
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsToggleModelView
import ru.ralvodex.dallavik.ui.core.items.SettingsToggleModelViewModel_
import ru.ralvodex.dallavik.data.storage.persistence.DeleteAccountPersistence
import ru.ralvodex.dallavik.data.storage.persistence.PushPersistence
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import stubs.server.StandInServer
import toothpick.Toothpick
import toothpick.config.Module

/** Job 55: a member asks to delete the account from the profile settings and confirms twice; changes the name; is asked before leaving unsaved changes. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsJobsTest {

    /**
     * Starts the local server before the host is prepared. Each test registers its own answers
     * before the activity is built, so the first requests already find them.
     */
    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a member deletes the account from the settings`() {
        // An ok status lets the deletion succeed. The settings form answered here has a single
        // page and no groups or fields.
        LocalServer.answer("/v1/user/support", """{"data":{"status":"ok"}}""")
        LocalServer.answer("/v1/user/settings", """{"data":{"profile":{"form":{"title":"Settings","page_count":1,
            "type":"settings","pages":[{"id":1,"number":1,"submit_button_name":"Save"}],"groups":[],"fields":[]},
            "request_id":5,"version":1}}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sign-in comes only after the first settle, once the activity is running.
        settle()
        signIn()
        // The screen's analytics, as the settings presenter sends them.
        val events = mutableListOf<Event>()
        // Bound into the root scope after sign-in and before the settings route is pushed. From
        // then on, the list keeps every event sent through this service.
        Toothpick.openScope("ROOT_APP_SCOPE").installTestModules(object : Module() { init {
            bind(AnalyticsService::class.java).toInstance(object : AnalyticsService {
                override fun initialize(application: Application) {}
                override fun sendEvent(event: Event, properties: Map<String, String>) { events += event }
                override fun setUserId(userId: String) {}
                override fun setUserProperty(property: String, value: String) {}
            })
        } })
        activity.router!!.push(SparRoute.ProfileSettings())()
        settle()
        // the last button of the settings list asks to delete the account
        val list = activity.findViewById<RecyclerView>(R.id.profile_settings_recycler_view)
        val adapter = list.adapter as EpoxyControllerAdapter
        // The delete entry is the last button model in adapter order. Its click listener is
        // invoked directly with the list as the view, so the row does not have to be on screen.
        val delete = (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }
            .filterIsInstance<SettingsButtonModelViewModel_>().last()
        delete.clickListener()!!.onClick(list)
        settle()
        // the sheet's delete button, then the alert's confirmation
        val sheet = ShadowDialog.getLatestDialog()
        assertApart(sheet.findViewById(R.id.button_delete), sheet.findViewById(R.id.button_cancel))
        assertTrue(takesTouch(sheet.findViewById(R.id.button_delete)))
        sheet.findViewById<View>(R.id.button_delete).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // Exactly one deletion request goes out, with user_id=7 in its path, and the stored flag
        // must then report the account as deleted.
        val request = LocalServer.requestsTo("/v1/user/support").single()
        assertTrue(request.path!!, request.path!!.contains("user_id=7"))
        assertTrue(Toothpick.openScope("ROOT_APP_SCOPE").getInstance(DeleteAccountPersistence::class.java).isAccountDeleted())
        // Filtering by name keeps only the three deletion steps (list button, sheet, alert) in the
        // order they were sent.
        assertEquals(listOf(Event.EVENT_PROFILE_SETTINGS_DELETE_ACCOUNT_CLICK, Event.EVENT_PROFILE_SETTINGS_CONFIRM_DELETE_ACCOUNT_CLICK,
            Event.EVENT_PROFILE_SETTINGS_ACCEPT_DELETE_ACCOUNT_CLICK), events.filter { it.name.contains("DELETE_ACCOUNT") })
    }

    @Test
    fun `a failed deletion opens the error screen, whose close button does not send the deletion again`() {
        // A fail status makes the deletion end on the error screen instead.
        LocalServer.answer("/v1/user/support", """{"data":{"status":"fail"}}""")
        val activity = openSettings()
        val list = activity.findViewById<RecyclerView>(R.id.profile_settings_recycler_view)
        val adapter = list.adapter as EpoxyControllerAdapter
        (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }
            .filterIsInstance<SettingsButtonModelViewModel_>().last().clickListener()!!.onClick(list)
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_delete).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(SparRoute.DeleteAccountErrorScreen.path, activity.router!!.currentRouteName())
        // The top controller's view is the error screen's root. ScreenReading.frames() runs before
        // its two buttons' positions are compared.
        val error = activity.router!!.topController.view!!
        ScreenReading.frames()
        assertApart(error.findViewById(R.id.exit_button), error.findViewById(R.id.button_retry))
        assertTrue(takesTouch(error.findViewById(R.id.exit_button)))
        error.findViewById<View>(R.id.exit_button).performClick()
        settle()
        // Still one request after the exit tap: closing the error screen must not repeat the
        // deletion.
        assertEquals(1, LocalServer.requestsTo("/v1/user/support").size)
    }

    @Test
    fun `a member leaving the settings with unsaved changes is asked to save them`() {
        val activity = openSettings()
        // no error view over the settings
        assertFalse(activity.findViewById<View>(R.id.error_view).isShown)
        assertApart(activity.findViewById(R.id.profile_settings_toolbar), activity.findViewById(R.id.profile_settings_recycler_view),
            activity.findViewById(R.id.profile_settings_save))
        // Each field of the form shown is as wide as the form, so its whole hint shows.
        val fields = activity.findViewById<RecyclerView>(R.id.profile_settings_recycler_view).children
            .mapNotNull { it.findViewById<TextInputLayout>(R.id.input_text_item_input) }.toList()
        assertTrue(fields.isNotEmpty())
        // For each input row, the TextInputLayout must be as wide as its parent; the hint labels
        // any failing row.
        fields.forEach { assertEquals("${it.hint}", (it.parent as View).width, it.width) }
        // a new first name in the form, and the push switch's dialog sends the member to the system's settings
        type(activity, "Malika")
        val list = activity.findViewById<RecyclerView>(R.id.profile_settings_recycler_view)
        val adapter = list.adapter as EpoxyControllerAdapter
        // the push switch's icon and words lie apart, with a gap between them
        list.scrollToPosition((0 until adapter.itemCount).indexOfFirst { adapter.getModelAtPosition(it) is SettingsToggleModelViewModel_ })
        settle(2)
        val toggle = list.children.filterIsInstance<SettingsToggleModelView>().single()
        assertGap(toggle.iconView, toggle.titleView, 8)
        (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) }.filterIsInstance<SettingsToggleModelViewModel_>()
            .single().checkedChangeListener()!!.onCheckedChanged(null, false)
        // The toggle's listener is called directly, with a null view and false, standing for the
        // switch being turned off. The dialog this opens is then accepted with its positive
        // button.
        settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Back with the edited name still unsaved must open the exit dialog, whose text is
        // MA_settings_base_exit_description, while the route stays on profile settings.
        activity.onBackPressed()
        settle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && activity.getString(R.string.MA_settings_base_exit_description) in visibleTexts(dialog.window!!.decorView))
        assertEquals(SparRoute.ProfileSettings().path, activity.router!!.currentRouteName())
    }

    /** The stand-in's settings form: the member types a new first name into its first row and saves. */
    @Test
    fun `a member changes the name in the settings form and saves`() {
        // the member's quiet hours, kept on the device
        val push = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(PushPersistence::class.java)
        // Quiet hours from 23:00 to 08:00 are set before the screen opens; the final assertion
        // requires saving to leave both values as they were.
        push.sleepStart = LocalTime.of(23, 0)
        push.sleepEnd = LocalTime.of(8, 0)
        val activity = openSettings()
        // The first row holds the first name as loaded from the server before anything is typed.
        assertEquals("Aziza", nameField(activity).editText!!.text.toString())
        type(activity, "Malika")
        assertTrue(takesTouch(activity.findViewById(R.id.profile_settings_save)))
        activity.findViewById<View>(R.id.profile_settings_save).performClick()
        settle()

        // the profile goes out with the names as loaded, then the form is committed with the typed one
        val update = LocalServer.requestsTo("/v1/Contact/Update").single().body.readUtf8()
        assertTrue(update, update.contains("\"LastName\":\"Karimova\""))
        // More than one request may reach this path, since leaving the field sends a draft. The
        // save is taken as the last one and must carry both action=commit and type=settings.
        val commit = LocalServer.requestsTo("/v1/user/form/commit").last()
        assertTrue(commit.path!!, commit.path!!.contains("action=commit") && commit.path!!.contains("type=settings"))
        // The server's stored record for member 7 must now hold the typed first name.
        assertEquals("Malika", StandInServer.state.memberById(7)!!["first_name"])
        // and the quiet hours that the member did not touch
        assertEquals(LocalTime.of(23, 0) to LocalTime.of(8, 0), push.sleepStart to push.sleepEnd)
    }

    /** The stand-in checks the form by its fields' rules: a too-short name while typing, a cleared one on saving. */
    @Test
    fun `the settings form shows the name's rules under the field and a cleared name is not saved`() {
        val activity = openSettings()
        // A single letter breaks the minimum-length rule, and the message shows as the field's
        // error right after leaving it.
        type(activity, "M")
        assertApart(activity.findViewById(R.id.profile_settings_toolbar_title), activity.findViewById(R.id.profile_settings_save))
        assertEquals("Не короче 2 символов", nameField(activity).error?.toString())

        // Clearing the field and pressing save gives the required-field error. The route stays on
        // settings, and the stored first name keeps its loaded value.
        type(activity, "")
        activity.findViewById<View>(R.id.profile_settings_save).performClick()
        settle()
        assertEquals("Заполните поле", nameField(activity).error?.toString())
        assertEquals(SparRoute.ProfileSettings().path, activity.router!!.currentRouteName())
        assertEquals("Aziza", StandInServer.state.memberById(7)!!["first_name"])
    }

    /** A signed-in member with no loyalty cards opens the profile settings. */
    private fun openSettings(): MainActivity {
        // This member has no loyalty cards. The answer is registered before the activity is built,
        // so even its first loyalty request receives it.
        LocalServer.answer("/v1/user/loyalty/", """{"data":{"cards":[]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        activity.router!!.push(SparRoute.ProfileSettings())()
        settle()
        return activity
    }

    /** The settings form's first row, the first name. */
    private fun nameField(activity: MainActivity) = boundItems(activity.findViewById(R.id.profile_settings_recycler_view))
        .filterIsInstance<InputCheckedView>().first().binding.inputTextItemInput

    /** Types [text] into the first name and leaves the field, which sends the form's draft. */
    private fun type(activity: MainActivity, text: String) {
        // The focus listener is called with false to stand for the field losing focus, without
        // moving focus anywhere in the window. That sends the draft, and settle lets the request
        // and the redraw finish before the caller reads the field.
        val name = nameField(activity).editText!!
        name.setText(text)
        name.onFocusChangeListener.onFocusChange(name, false)
        settle()
    }
}
