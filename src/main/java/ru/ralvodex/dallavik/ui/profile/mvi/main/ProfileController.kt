package ru.ralvodex.dallavik.ui.profile.mvi.main
