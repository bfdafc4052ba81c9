package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list
