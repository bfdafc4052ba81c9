package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart
