package ru.ralvodex.dallavik.ui.document.mvi.document
