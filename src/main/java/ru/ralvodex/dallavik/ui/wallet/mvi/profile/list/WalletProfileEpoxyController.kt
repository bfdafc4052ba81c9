/*
 * Builds the wallet profile list from a WalletProfileState. The list has a phone row, optional
 * banners and a user-data button that can expand into title/value rows, followed by FAQ and logout
 * buttons separated by dividers. Every click pushes an (action code, Unit) pair into one shared
 * relay. onLogout, onFaq and expandCollapseUserInfo each expose the clicks for one code through
 * filterEvents. The list is rebuilt whenever new state is passed to the controller with setData.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile.list

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.items.DividerModelModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonLoadingModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.UserDataState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.UserProfileState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.WalletProfileState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.model.userInfoItemModel
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.model.SettingsPhoneModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.createBanners

/**
 * Codes that tag each click in the relay; they must stay distinct so that filterEvents routes
 * every click to exactly one stream.
 */
private const val UI_ACTION_LOGOUT = 1001
private const val UI_ACTION_FAQ = 1002
private const val UI_ACTION_SHOW_USERDATA = 1003

class WalletProfileEpoxyController(val resources: Resources) :
    TypedEpoxyController<WalletProfileState>() {

    /**
     * A PublishRelay never terminates with an error or completion, and a subscriber sees only the
     * clicks emitted after it subscribes.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Epoxy diffs models by id, so each id must be unique within one build; the fixed string ids
     * keep rows stable across rebuilds.
     */
    override fun buildModels(data: WalletProfileState) {
        when (data.userProfile) {
            is UserProfileState.Content -> {
                add(SettingsPhoneModelViewModel_().apply {
                    id("phone_number")
                    hint(data.phoneHint)
                    // A null phone number is shown as empty text.
                    phone(data.userProfile.phoneNumber ?: "")
                })
            }

            is UserProfileState.Loading -> add(SettingsPhoneLoadingModelViewModel_().apply {
                id("loading_phone")
            })

            is UserProfileState.Error -> {
                // skip it
            }
        }

        // Banners appear only when the state holds a non-null value; the trailing lambda is empty,
        // so banner clicks put nothing on the relay.
        data.banners?.let { banners ->
            createBanners(banners, resources, R.dimen.dp16) { }
        }

        when (data.userData) {
            is UserDataState.Loading -> add(SettingsButtonLoadingModelViewModel_().apply {
                id("loading_item")
                expanded(false)
            })

            is UserDataState.Collapsed -> add(SettingsButtonModelViewModel_().apply {
                id("user_data")
                iconRes(R.drawable.ic_wallet_user_info)
                expandedState(false)
                title(data.userData.title)
                clickListener { _: View -> eventRelay.accept(UI_ACTION_SHOW_USERDATA to Unit) }
            })

            is UserDataState.Expanded -> {
                add(SettingsButtonModelViewModel_().apply {
                    id("user_data")
                    iconRes(R.drawable.ic_wallet_user_info)
                    expandedState(true)
                    title(data.userData.title)
                    clickListener { _: View -> eventRelay.accept(UI_ACTION_SHOW_USERDATA to Unit) }
                })
                // Each entry is destructured into title and value, and a divider is placed only
                // between rows; for three entries the rows are user_info_0..2 with dividers
                // content_divider_1 and content_divider_2.
                data.userData.userInfo.forEachIndexed { i, (title, value) ->
                    if (i != 0) {
                        add(DividerModelModel_().apply {
                            id("content_divider_$i")
                            height(R.dimen.dp1)
                            horizontalPadding(R.dimen.dp16)
                            color(R.color.primary_gray_bg)
                        })
                    }
                    userInfoItemModel {
                        id("user_info_$i")
                        title(title)
                        value(value)
                    }
                }
            }

            is UserDataState.Error -> {
                // hide it in such case
            }

            is UserDataState.Empty -> {
                // hide it in such case
            }
        }

        // The dividers and the FAQ and logout rows are added in every state, including the error
        // and empty ones.
        add(Divider1Model_().apply { id("divider_0") })

        add(SettingsButtonModelViewModel_().apply {
            id("faq")
            iconRes(R.drawable.ic_wallet_profile_info)
            title(data.faqTitle)
            clickListener { _: View -> eventRelay.accept(UI_ACTION_FAQ to Unit) }
        })

        add(Divider1Model_().apply { id("divider_1") })

        add(SettingsButtonModelViewModel_().apply {
            id("logout")
            iconRes(R.drawable.ic_wallet_exit)
            title(data.exitTitle)
            clickListener { _: View -> eventRelay.accept(UI_ACTION_LOGOUT to Unit) }
        })
    }

    /**
     * Emits Unit for each tap on the logout row.
     */
    fun onLogout(): Observable<Unit> = eventRelay.filterEvents(UI_ACTION_LOGOUT)

    /**
     * Emits Unit for each tap on the FAQ row.
     */
    fun onFaq(): Observable<Unit> = eventRelay.filterEvents(UI_ACTION_FAQ)

    /**
     * Emits Unit for each tap on the user-data row, whether it is currently collapsed or expanded.
     */
    fun expandCollapseUserInfo(): Observable<Unit> =
        eventRelay.filterEvents(UI_ACTION_SHOW_USERDATA)
}
