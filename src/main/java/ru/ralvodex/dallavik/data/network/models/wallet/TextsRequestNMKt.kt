package ru.ralvodex.dallavik.data.network.models.wallet

/**
 * Builds the texts request body: all ids asked for in one language.
 */
fun toNM(textIds: List<String>, lang: String): TextsRequestNM =
    TextsRequestNM(TextsRequestNM.Data(text_ids = textIds, lang = lang))

/**
 * Flattens the config to name/value pairs. Only plain string values are kept; documents lists and
 * values of unknown shape have no single text and are left out. A repeated name keeps its last
 * value.
 */
fun ConfigDataNM.toDomain(): Map<String, String> =
    data.mapNotNull { config ->
        (config.value as? ConfigValueNM.StringConfigNM)?.let { config.name to it.value }
    }.toMap()
