package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items
