/*
 * Maps a response whose data object holds a list of experiment strings.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

data class ExperimentsResponseNM(val data: Data) {
    data class Data(val experiments: List<String>)
}
