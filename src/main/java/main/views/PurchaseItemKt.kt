package main.views
