/*
 * Implements SiteOpener by forwarding each call to the Context extension of the same name. It uses
 * the injected foreground activity context, so opened screens start from the current activity.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.Context
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ForegroundActivityContext

class AndroidSiteOpener @Inject constructor(
        @ForegroundActivityContext private val context: Context
) : SiteOpener {
    override fun openCustomLink(link: String) {
        // The link is passed on unchanged.
        context.openWebView(link)
    }

    override fun openAnniversary() {
        context.openAnniversary()
    }

    override fun openNonFormalRules() {
        context.openNonFormalRules()
    }

    override fun openRateAppSite() {
        context.openRateAppSite()
    }

    override fun openRulesSite() {
        context.openRulesSite()
    }

    override fun openTermsSite() {
        context.openTermsSite()
    }
}
