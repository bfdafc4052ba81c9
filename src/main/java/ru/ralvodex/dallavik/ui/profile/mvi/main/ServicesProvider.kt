/*
 * Builds the profile screen's two item lists from fixed entries, taking each label from
 * DynamicResourceReader by text id and each icon from a drawable resource.
 * createIconTextHorizontalModel yields the three settings rows, and createIconTextVerticalModel
 * yields the service thumbs, two of which depend on its Boolean flags. Both methods build a new
 * list and read the texts again on every call, so nothing is cached between calls. Each item
 * carries an EVENT_ code from ProfileScreen.kt as its event field.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.views.IconTextVerticalModel
import ru.ralvodex.dallavik.ui.profile.mvi.R

/**
 * The reader is the only dependency and supplies every label; icons are fixed drawable resource
 * ids.
 */
class ServicesProvider @Inject constructor(
    private val dynamicResourceReader: DynamicResourceReader
){

    /**
     * Returns three rows in a fixed order: add loyalty card, about app, exit. No flags apply,
     * eventArg stays Unit and icon stays null, so the view gets only the resource id.
     */
    fun createIconTextHorizontalModel(): List<ProfileScreen.SettingsItemState> {
        
        return listOf(
            ProfileScreen.SettingsItemState(
                event = EVENT_ADD_LOYALTY_CARD,
                text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_CARD_LINK),
                iconId = R.drawable.ic_attach_card
            ),
            ProfileScreen.SettingsItemState(
                event = EVENT_ABOUT_APP,
                text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_MA_ABOUT),
                iconId = R.drawable.ic_profile_about_app
            ),
            ProfileScreen.SettingsItemState(
                event = EVENT_EXIT,
                text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_EXIT),
                iconId = R.drawable.ic_exit
            )
        )
    }

    /**
     * Ten thumbs are always added and two depend on the flags, so the result has 10 to 12 items.
     * For example, scanGoVisible true and transferBonusesVisible false put Scan&Go at index 0, the
     * price checker at 1 and games at 2. The order of the add calls is the list order.
     */
    fun createIconTextVerticalModel(
        transferBonusesVisible: Boolean,
        scanGoVisible: Boolean
    ): List<ProfileScreen.ThumbsState> {
        // A mutable list lets the optional thumbs be skipped without leaving gaps.
        val list = mutableListOf<ProfileScreen.ThumbsState>()

        // Scan&Go is shown only where it is enabled; the price checker goes next.
        if (scanGoVisible) {
            list.add(
                ProfileScreen.ThumbsState(
                    event = EVENT_SHOW_CALSALIO,
                    iconTextVerticalModel = IconTextVerticalModel(
                        text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S1),
                        iconId = R.drawable.ic_scan_go
                    )
                )
            )
        }

        // Always added; with scanGoVisible false it becomes the first item.
        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_SHOW_CHECK_PRICE,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_PRICECHEKER_TITLE),
                    iconId = R.drawable.ic_price_checker
                )
            )
        )

        // The bonus transfer is shown only where it is enabled.
        if (transferBonusesVisible) {
            // Its index is 2 when Scan&Go is present and 1 otherwise.
            list.add(
                ProfileScreen.ThumbsState(
                    event = EVENT_GOTO_TRANSFER_BONUSES,
                    iconTextVerticalModel = IconTextVerticalModel(
                        text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BONUSCHANGE_BASE_TITLE),
                        iconId = R.drawable.ic_bonuses
                    )
                )
            )
        }

        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_GOTO_GAMES,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_GAMES),
                    iconId = R.drawable.ic_goto_games
                )
            )
        )

        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_GOTO_RALTALIX,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S2),
                    iconId = R.drawable.ic_sale_partner
                )
            )
        )

        // Carries the mock shared-account event code from ProfileScreen.kt.
        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_MOCK_GOTO_SHARED_ACCOUNT,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_FAMILY_ACCOUNT),
                    iconId = R.drawable.ic_shared_account
                )
            )
        )

        // Purchase history follows; its title comes from the S7 text id.
        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_SHOW_PURCHASE_HISTORY,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S7),
                    iconId = R.drawable.ic_purchase_history_button
                )
            )
        )

        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_GOTO_PURCHASE_LIST,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S8),
                    iconId = R.drawable.ic_purchase_list
                )
            )
        )

        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_GOTO_SHOPS,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S11),
                    iconId = R.drawable.ic_shops_button
                )
            )
        )

        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_WRITE_EMAIL,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S10),
                    iconId = R.drawable.ic_write_us_button
                )
            )
        )

        // The call thumb takes its label from the FEEDBACK text id.
        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_CALL,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_FEEDBACK),
                    iconId = R.drawable.ic_profile_phone
                )
            )
        )

        // Rate app is always the last item.
        list.add(
            ProfileScreen.ThumbsState(
                event = EVENT_RATE_APP,
                iconTextVerticalModel = IconTextVerticalModel(
                    text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_S_13),
                    iconId = R.drawable.ic_write_review
                )
            )
        )

        // Declared as List, so callers get a read-only view of a fresh list built on this call.
        return list
    }


}
