package ru.ralvodex.dallavik.data.network.models.middleware
