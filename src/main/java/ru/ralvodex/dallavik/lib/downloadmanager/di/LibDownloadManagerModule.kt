/*
 * Toothpick module that binds the download-manager contract to its implementation as a singleton,
 * so the scope shares one instance.
 */
package ru.ralvodex.dallavik.lib.downloadmanager.di

import ru.ralvodex.dallavik.lib.downloadmanager.SparDownloadManager
import ru.ralvodex.dallavik.lib.downloadmanager.SparDownloadManagerImpl
import toothpick.config.Module

class LibDownloadManagerModule : Module() {

    init {
        bind(SparDownloadManager::class.java).to(SparDownloadManagerImpl::class.java).singleton()
    }
}
