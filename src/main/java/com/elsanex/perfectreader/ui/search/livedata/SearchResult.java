package com.elsanex.perfectreader.ui.search.livedata;

/**
 * Answer of the old search calls (search/v1, search/v1/fancy); the app stores it but reads nothing
 * of it.
 */
public class SearchResult {
}
