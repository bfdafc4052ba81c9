package ru.ralvodex.dallavik.ui.sale.mvi.pager
