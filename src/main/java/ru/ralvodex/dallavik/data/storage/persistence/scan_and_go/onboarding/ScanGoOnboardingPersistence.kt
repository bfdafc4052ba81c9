/*
 * Declares one persisted flag for whether the scan-and-go onboarding was opened.
 */
package ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding

interface ScanGoOnboardingPersistence {
    var isOpenedBefore: Boolean
}
