/*
 * Builds chip text views for a Conductor controller and maps a showcase's price and the current
 * balance to a notification type. getTicketDialogNotificationItems turns that type into a message,
 * icon and color for a dialog. The Showcase and ShowcaseShortItem overloads of createNotification
 * apply the same rule, so a change to one needs the same change in the other.
 */
package ru.ralvodex.dallavik.ui.card.mvi.utils

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.bluelinelabs.conductor.Controller
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.ShowcaseShortItem
import tickets.entities.Chip
import tickets.entities.ShowcaseUi
import tickets.entities.canByTicket

fun Controller.createChipView(
    chip: tickets.entities.Chip,
    mStart: Int,
    hPadding: Int,
    clickListener: (TicketType?) -> Unit
): MaterialTextView {
    // The !! throws NullPointerException when the controller has no activity, so call this only
    // while it is attached.
    val chipButton = MaterialTextView(activity!!).apply {
        // A generated id keeps the chip from clashing with other view ids in the same layout.
        id = View.generateViewId()
        // Width wraps the text and height is fixed to the dp42 dimension; only the left margin is
        // set, to mStart.
        layoutParams = LinearLayoutCompat
            .LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dp42)
            )
            .apply { setMargins(mStart, 0, 0, 0) }
        // hPadding is applied to both sides, with no vertical padding, and the text is centered
        // vertically.
        setPadding(hPadding, 0, hPadding, 0)
        gravity = Gravity.CENTER_VERTICAL
    }
    // A selected chip gets the Selected text style and background; any other chip gets the
    // Secondary style and default background.
    val (style, background) = if (chip.selected) {
        Pair(
            R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Selected,
            R.drawable.bg_chip_selected
        )
    } else {
        Pair(
            R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Secondary,
            R.drawable.bg_chip_default
        )
    }

    chipButton.apply {
        text = chip.title
        // This single-argument setTextAppearance exists only from API level 23.
        setTextAppearance(style)
        setBackgroundResource(background)
        // The chip id is its TicketType.
        setOnClickListener { clickListener(chip.id) }
    }
    return chipButton
}

fun Showcase.createNotification(
    balance: String,
    resourceReader: ResourceReader
): ShowcaseUi.NotificationType = if (price.canByTicket(balance)) {
    if (notifyAction) ShowcaseUi.NotificationType.NotificationCenter(resourceReader.getString(R.string.showcase_notification_center))
    else ShowcaseUi.NotificationType.TicketsScreen(resourceReader.getString(R.string.showcase_tickets_screen))
} else {
    ShowcaseUi.NotificationType.InsufficientFunds(resourceReader.getString(R.string.showcase_dialog_notification_can_not_buy))
}

/**
 * InsufficientFunds carries only its message, with null icon and color; the other two types share
 * the primary_green_10 color and differ only in icon.
 */
fun getTicketDialogNotificationItems(notification: ShowcaseUi.NotificationType): Triple<
  String, /*message*/
  Int?, /*iconRes*/
  Int?> /*colorRes*/ = when (notification) {
    is ShowcaseUi.NotificationType.InsufficientFunds ->
        Triple(notification.message, null, null)
    is ShowcaseUi.NotificationType.NotificationCenter ->
        Triple(notification.message, R.drawable.ic_bell_green, R.color.primary_green_10)
    is ShowcaseUi.NotificationType.TicketsScreen ->
        Triple(notification.message, R.drawable.ic_coupon_green, R.color.primary_green_10)
}

/**
 * Same rule as the Showcase overload, read from this item's price and notifyAction.
 */
fun ShowcaseShortItem.createNotification(
    balance: String,
    resourceReader: ResourceReader
): ShowcaseUi.NotificationType = if (price.canByTicket(balance)) {
    if (notifyAction) ShowcaseUi.NotificationType.NotificationCenter(resourceReader.getString(R.string.showcase_notification_center))
    else ShowcaseUi.NotificationType.TicketsScreen(resourceReader.getString(R.string.showcase_tickets_screen))
} else {
    ShowcaseUi.NotificationType.InsufficientFunds(resourceReader.getString(R.string.showcase_dialog_notification_can_not_buy))
}
