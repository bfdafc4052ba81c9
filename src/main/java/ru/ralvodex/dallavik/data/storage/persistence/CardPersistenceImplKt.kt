package ru.ralvodex.dallavik.data.storage.persistence
