/*
 * Contract for starting a file download from a URL under a given file name.
 */
package ru.ralvodex.dallavik.lib.downloadmanager

interface SparDownloadManager {
    fun downloadFile(url: String, fileNameWithExtension: String)
}
