package ru.ralvodex.dallavik.ui.history.mvi.bonuses.items
