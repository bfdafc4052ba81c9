/*
 * Ties one presenter to a Conductor controller. The presenter is created with the first view, kept
 * across view recreations, and destroyed with the controller. Each new view is attached after it
 * is created and detached before it is destroyed.
 */
package ru.ralvodex.base.ui.mvi.core

import android.view.View
import com.bluelinelabs.conductor.Controller
import com.hannesdorfmann.mosby3.MviConductorDelegateCallback
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

internal class BaseMviConductorLifecycleListener<V : MvpView, P : MviPresenter<V, *>>(
    private val callback: MviConductorDelegateCallback<V, P>
): Controller.LifecycleListener() {

    private var presenter: P? = null

    override fun postCreateView(controller: Controller, view: View) {
        // A presenter left from an earlier view means this view is being recreated, so the attach
        // runs with the restoring flag set.
        val viewStateRestored = presenter != null
        if (presenter == null) {
            presenter = callback.createPresenter()
        }

        val mvpView = callback.getMvpView()

        if (viewStateRestored) {
            callback.setRestoringViewState(true)
        }

        presenter!!.attachView(mvpView)

        if (viewStateRestored) {
            callback.setRestoringViewState(false)
        }
    }

    override fun postDestroy(controller: Controller) {
        presenter?.destroy()
        presenter = null
    }

    override fun preDestroyView(controller: Controller, view: View) {
        presenter!!.detachView()
    }
}
