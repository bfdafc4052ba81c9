/*
 * Hosts the bad-deeplink screen: it inflates its binding, wires both buttons to pop itself off the
 * router, and builds its presenter from schedulers found in a parent dependency scope.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.ui.authorized.mvi.databinding.BadlinkControllerBinding

import toothpick.Toothpick

class BadDeeplinkController
    : BaseMviController<BadDeeplinkScreen.State, BadDeeplinkScreen.View, BadDeeplinkPresenter>(),
    BadDeeplinkScreen.View,
    BadDeeplinkScreen.Renderer {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        // Passes false so the view is not attached to the container during inflation.
        return BadlinkControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        // Both the toolbar's back button and the action button leave this screen
        (viewBinding as BadlinkControllerBinding).badlinkControllerToolbar.setNavigationOnClickListener {
            router.popCurrentController()
        }
        (viewBinding as BadlinkControllerBinding).badlinkControllerAction.setOnClickListener {
            router.popCurrentController()
        }
    }

    override fun createPresenter(): BadDeeplinkPresenter {
        // Looks up AppSchedulers in the scope named by parentScopeName and hands it to the
        // presenter directly.
        return BadDeeplinkPresenter(Toothpick.openScope(parentScopeName()).getInstance(AppSchedulers::class.java))
    }

    // Left empty because State carries only a Unit placeholder.
    override fun renderViewState(viewState: BadDeeplinkScreen.State) {
    }
}
