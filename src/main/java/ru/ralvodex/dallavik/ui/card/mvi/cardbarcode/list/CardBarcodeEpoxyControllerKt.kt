package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list
