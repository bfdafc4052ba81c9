package ru.ralvodex.base.ui.mvi.core.routing
