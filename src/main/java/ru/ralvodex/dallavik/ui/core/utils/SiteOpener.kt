/*
 * Abstracts opening several fixed site pages and any caller-supplied link.
 */
package ru.ralvodex.dallavik.ui.core.utils

interface SiteOpener {
  fun openRulesSite()
  fun openRateAppSite()
  fun openNonFormalRules()
  fun openTermsSite()
  fun openAnniversary()
  fun openCustomLink(link: String)
}
