package ru.ralvodex.dallavik.ui.shop.mvi.delivery
