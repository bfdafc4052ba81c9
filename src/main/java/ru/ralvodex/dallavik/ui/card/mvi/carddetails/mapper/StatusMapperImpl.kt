/*
 * Maps each Profile.CardStatusCode to a status label read from static string resources, and to an
 * action text read by id through the dynamic resource reader. Several codes share one output.
 * Codes with no label or no action yield null, which callers must handle.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper

import javax.inject.Inject

import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.card.mvi.R

class StatusMapperImpl @Inject constructor(
        private val resourceReader: ResourceReader,
        private val dynamicResourceReader: DynamicResourceReader
) : StatusMapper {
    /**
     * The when has no else branch, so adding a status code breaks the build until it gets a
     * branch. ACTIVE and NEW share the active label, and BLOCK, CLOSE and OVER share the block
     * label.
     */
    override fun nameStatus(status: Profile.CardStatusCode): String? {
        return when (status) {
            Profile.CardStatusCode.ACTIVE -> resourceReader.getString(R.string.card_details_controller_active)
            Profile.CardStatusCode.NEW -> resourceReader.getString(R.string.card_details_controller_active)
            Profile.CardStatusCode.BLOCK -> resourceReader.getString(R.string.card_details_controller_block)
            Profile.CardStatusCode.CLOSE -> resourceReader.getString(R.string.card_details_controller_block)
            Profile.CardStatusCode.OVER -> resourceReader.getString(R.string.card_details_controller_block)
            Profile.CardStatusCode.CHANGE -> resourceReader.getString(R.string.card_details_controller_change)
            Profile.CardStatusCode.OTHER -> null
            Profile.CardStatusCode.NONE -> null
        }
    }

    /**
     * Text comes from the dynamic reader and is converted with toString. ACTIVE and NEW give the
     * card lost text, and BLOCK, CLOSE and OVER give the unblock text.
     */
    override fun statusAction(status: Profile.CardStatusCode): String? {
        return when (status) {
            Profile.CardStatusCode.ACTIVE -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LOST)
                    .toString()
            Profile.CardStatusCode.NEW -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LOST)
                    .toString()
            Profile.CardStatusCode.BLOCK -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_UNBLOCK)
                    .toString()
            Profile.CardStatusCode.CLOSE -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_UNBLOCK)
                    .toString()
            Profile.CardStatusCode.OVER -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_UNBLOCK)
                    .toString()
            // CHANGE has a label in nameStatus but no action, so callers get null here.
            Profile.CardStatusCode.CHANGE -> null
            Profile.CardStatusCode.OTHER -> null
            Profile.CardStatusCode.NONE -> null
        }
    }
}
