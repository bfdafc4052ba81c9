/*
 * Supplies the About screen's state and handles its item clicks. The initial state is built once
 * from dynamic texts and the app config's document list. Clicks from the view become
 * InfoItemClicked actions, and reduceViewState hands them to actionsReducer, which has this
 * presenter as its receiver. processInfoItemClicked then keeps the state unchanged while opening
 * the item's link.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppScreen.ViewState

class AboutAppPresenter @Inject constructor(
    schedulers: AppSchedulers,
    dynamicResourceReader: DynamicResourceReader,
    siteOpener: SiteOpener,
    configApp: ConfigApp
) : BaseDispatchingMviPresenter<AboutAppScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    private val resourceReader = dynamicResourceReader

    private val siteOpener = siteOpener

    private val configApp = configApp

    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState(): ViewState {
        val titleText = resourceReader.getTextById(DefaultDynamicTextIds.ABOUT_BASE_TITLE)
        val versionText = resourceReader.getTextById(DefaultDynamicTextIds.ABOUT_BASE_VERSION)
        val developerText = resourceReader.getTextById(DefaultDynamicTextIds.ABOUT_BASE_DEVELOPER)
        // Each config document becomes one info item that copies its name, type and value. An
        // empty document list gives no rows below the divider.
        val configItems = configApp.smartKitAppDocuments.documents.map {
            AboutAppScreen.InfoItem(
                title = it.name,
                type = it.type,
                value = it.value
            )
        }
        val data = AboutAppScreen.AboutAppInfo(
            version = versionText,
            madeBy = developerText,
            items = configItems
        )
        return ViewState(
            toolbarTitle = titleText,
            aboutAppInfo = data
        )
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // The only intent: each item click from the view is wrapped as an InfoItemClicked action.
        return listOf(
            intent(AboutAppScreen.View::onInfoItemClicked)
                .map(::InfoItemClicked)
        )
    }

    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * The ActionReceiver method this presenter supplies for InfoItemClicked actions.
     */
    override fun processInfoItemClicked(
        previousState: ViewState,
        action: InfoItemClicked
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The state stays the same. The returned lambda opens the item's value as a custom link
        // and returns null, so it yields no further action.
        return previousState to {
            siteOpener.openCustomLink(action.item.value)
            null
        }
    }
}
