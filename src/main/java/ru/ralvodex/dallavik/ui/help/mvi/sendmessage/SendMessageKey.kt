/*
 * Navigation key for the feedback screen. Its fields configure the controller's Params and the
 * order number shown under the form, and createController builds a new SendMessageController each
 * time.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme

@Parcelize
class SendMessageKey(
    val isGuestMode: Boolean,
    val ratingTheme: SendMessageTheme = SendMessageTheme.NONE,
    val additionalCommentOrderId: Int? = null,
    val additionalCommentNumber: String? = null,
    val additionalCommentServiceId: MarketPlaceService.ServiceId? = null
) : ScreenKey() {

    override fun createController(): Controller =
        SendMessageController()
}
