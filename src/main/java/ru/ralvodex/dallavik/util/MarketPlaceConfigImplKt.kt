package ru.ralvodex.dallavik.util
