package ru.ralvodex.dallavik.ui.core.listeners
