package ru.ralvodex.dallavik.ui.shops.mvi.list
