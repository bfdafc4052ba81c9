package ru.ralvodex.dallavik.ui.profile.mvi.main

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import ru.ralvodex.dallavik.ui.core.views.IconTextVerticalModel

/**
 * Event codes double as item ids in the lists built by ServicesProvider, so each value must stay
 * unique among these constants.
 */
const val EVENT_BIND_CARD = 1000
const val EVENT_SHOW_PURCHASE_HISTORY = 1001
const val EVENT_CALL = 1002
const val EVENT_WRITE_EMAIL = 1003
const val EVENT_ABOUT_APP = 1004
const val EVENT_EXIT = 1005

/**
 * Codes sharing a value would make two entries indistinguishable when matched by id.
 */
const val EVENT_MOCK_GOTO_INVITATION = 1010
const val EVENT_MOCK_GOTO_SHARED_ACCOUNT = 1011
const val EVENT_MOCK_SHOW_INVITATIONS = 1012

const val EVENT_GOTO_SHOPS = 1014
const val EVENT_GOTO_GAMES = 1015
const val EVENT_BANNER_CLICK = 1016
const val EVENT_GOTO_PURCHASE_LIST = 1017
const val EVENT_SHOW_CALSALIO = 1018
const val EVENT_GOTO_TRANSFER_BONUSES = 1019
const val EVENT_SHOW_PRODUCT_RATING = 1020
const val EVENT_GOTO_RALTALIX = 1021
const val EVENT_SHOW_CHECK_PRICE = 1022
const val EVENT_ADD_LOYALTY_CARD = 1023
const val EVENT_RATE_APP = 1024

object ProfileScreen {

    /**
     * iconId must be a drawable resource id; icon is null unless a ready drawable is supplied.
     */
    data class SettingsItemState(val id: Int, val text: CharSequence, @DrawableRes val iconId: Int, val icon: Drawable? = null)

    /**
     * id uses the same event codes as SettingsItemState, so thumbs and settings items share one id
     * space.
     */
    data class ThumbsState(val id: Int, val model: IconTextVerticalModel)

}
