/*
 * Supplies the splash layout id to BaseController and adds no view setup of its own.
 */
package ru.ralvodex.dallavik.splash

import android.view.View
import ru.ralvodex.base.ui.mvi.core.BaseController
import ru.ralvodex.dallavik.R

class SplashController : BaseController() {

    override val viewLayout: Int
        get() = R.layout.splash_controller

    override fun initializeView(rootView: View) {
    }

}
