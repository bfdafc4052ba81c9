package ru.ralvodex.dallavik.domain.entities.middleware

import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState

/**
 * The update check state under the name the launch repository uses.
 */
typealias UpdateState = CheckUpdateState
