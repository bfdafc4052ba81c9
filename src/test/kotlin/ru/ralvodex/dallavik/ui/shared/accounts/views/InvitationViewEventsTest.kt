package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.view.ContextThemeWrapper
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationType
import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable

/**
 * Rule under the invitation rows of the notification center and the invitation lists: each tap reaches
 * its receiver under the code the receiver filters (the tapped button's id for action and mark,
 * the center's removal code with the notification id for a delete).
 */
@RunWith(RobolectricTestRunner::class)
class InvitationViewEventsTest {

    private val notification = object : INotification {
        override val id = "n-5"
        override val at: ZonedDateTime = ZonedDateTime.now()
        override val read = false
        override val type = NotificationType.INVITATION
        override val fields: Map<String, Any> = mapOf("ID" to "i-9", "STATUS" to "AWAITING_TARGET", "TARGET" to "+998901111111", "INCOMING" to "true")
    }

    @Test
    fun `an invitation row's action, mark and delete reach their receivers`() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val relay = PublishRelay.create<Pair<Int, Any>>()
        val sent = mutableListOf<Pair<Int, Any>>()
        relay.subscribe { sent += it }
        val row = InvitationView(context).apply {
            setCallbackRelay(relay)
            setModel(Progressable(notification, false))
        }

        row.findViewById<View>(R.id.item_invitation_action).performClick()
        row.findViewById<View>(R.id.item_invitation_mark).performClick()
        row.findViewById<View>(R.id.item_invitation_delete).performClick()

        assertEquals(R.id.item_invitation_action to notification, sent[0])
        assertEquals(R.id.item_invitation_mark, sent[1].first)
        assertEquals("i-9", (sent[1].second as InvitationModel).id)
        // NotificationCenterController.onRemoveNotification reads code 3003 with the notification's id
        assertEquals(3003 to "n-5", sent[2])
    }
}
