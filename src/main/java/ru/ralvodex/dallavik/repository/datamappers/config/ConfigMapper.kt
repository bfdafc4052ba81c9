/*
 * Converts the config response into config values keyed by name, choosing each domain value by the
 * concrete subtype of the network value.
 */
package ru.ralvodex.dallavik.repository.datamappers.config

import ru.ralvodex.dallavik.data.network.models.wallet.ConfigDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.ConfigValueNM
import ru.ralvodex.dallavik.domain.entities.config.Config

fun ConfigValueNM.toDomainModel(): Config {
    // Only string and document configs are recognised, and the order of the checks does not matter
    // because they test distinct subtypes.
    return when(this) {
        is ConfigValueNM.StringConfigNM -> Config.StringConfig(value)
        is ConfigValueNM.DocumentsConfigNm -> Config.DocumentConfig(
            documents.map {
                // Each document keeps its name, type and value unchanged.
                Config.DocumentConfig.DocumentItemConfig(name = it.name, type = it.type, value = it.value)
            }
        )
        else -> Config.UnknownConfig
    }
}

/**
 * The config as name to value; a repeated name keeps its last value.
 */
fun ConfigDataNM.toDomainModel(): Map<String, Config> =
    data.associate { it.name to it.value.toDomainModel() }
