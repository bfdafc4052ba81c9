package ru.ralvodex.dallavik.domain.entities.profile
