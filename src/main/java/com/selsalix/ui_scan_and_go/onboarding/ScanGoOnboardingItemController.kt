/*
 * Fills one onboarding page from its ScanGoOnboardingItemKey. The view comes from the layout in
 * viewLayout, and initializeView copies the key's text and image resource ids into the three
 * views.
 */
package com.selsalix.ui_scan_and_go.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selsalix.ui_scan_and_go.R
import ru.ralvodex.base.ui.mvi.core.BaseController
import ru.ralvodex.base.ui.mvi.core.util.key

class ScanGoOnboardingItemController: BaseController(){
    override val viewLayout: Int
        get() = R.layout.onboarding_item_controller

    override fun initializeView(rootView: View) {
        // ScanGoOnboardingItemKey.createController creates this controller, so the key read here
        // is that page's key.
        val screenKey = key<ScanGoOnboardingItemKey>()

        // The !! makes a layout without any of these ids fail at once with an exception.
        val onboardingMainText: TextView = rootView.findViewById<TextView>(R.id.onboarding_main_text)!!
        val onboardingDescriptionText: TextView = rootView.findViewById<TextView>(R.id.onboarding_description_text)!!
        val onboardingImage: ImageView = rootView.findViewById<ImageView>(R.id.onboarding_image)!!

        screenKey.apply {
            // An id of 0 is never a valid Android resource, so a zero field leaves the view's
            // layout default in place. For example, a key of (0, x, y) keeps the layout's main
            // text.
            if(this.resMainText != 0){
                onboardingMainText.setText(this.resMainText)
            }
            if(this.resDescriptionText != 0){
                onboardingDescriptionText.setText(this.resDescriptionText)
            }
            if(this.resImage != 0){
                onboardingImage.setImageResource(this.resImage)
            }
        }
    }
}
