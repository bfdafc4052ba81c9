package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion
