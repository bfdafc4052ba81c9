package ru.ralvodex.dallavik.ui.core.utils

import android.content.Context
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ForegroundActivityContext

/**
 * Each method passes the foreground activity context to the top-level function of the same name.
 */
class AndroidSiteOpener @Inject constructor(
        @ForegroundActivityContext private val context: Context
) : SiteOpener {
    override fun openCustomLink(link: String) {
        openWebView(context, link)
    }

    override fun openAnniversary() {
        openAnniversary(context)
    }

    override fun openNonFormalRules() {
        openNonFormalRules(context)
    }

    override fun openRateAppSite() {
        openRateAppSite(context)
    }

    override fun openRulesSite() {
        openRulesSite(context)
    }

    override fun openTermsSite() {
        openTermsSite(context)
    }
}
