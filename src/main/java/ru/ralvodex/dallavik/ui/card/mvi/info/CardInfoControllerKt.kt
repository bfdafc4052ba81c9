package ru.ralvodex.dallavik.ui.card.mvi.info
