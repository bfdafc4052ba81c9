/*
 * Shows a single onboarding page. It reads its WelcomeOnboardingKey and puts that key's text and
 * drawable into the onboarding layout.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.ralvodex.base.ui.mvi.core.BaseController
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.authentication.mvi.R

class OnboardingController : BaseController() {

    override fun initializeView(rootView: View) {
        val key = key<WelcomeOnboardingKey>()
        // A Resources.NotFoundException is recorded to Crashlytics and swallowed, so the page
        // stays on screen, possibly with the text set but no image.
        try {
            rootView.findViewById<TextView>(R.id.on_boarding_controller_text)
                  .text = key.text
            rootView.findViewById<ImageView>(R.id.on_boarding_controller_icon)
                  .setImageResource(key.imageRes)
        } catch (e: Resources.NotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override val viewLayout: Int
        get() = R.layout.onboarding_controller
}
