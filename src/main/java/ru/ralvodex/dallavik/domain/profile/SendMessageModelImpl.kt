package ru.ralvodex.dallavik.domain.profile
