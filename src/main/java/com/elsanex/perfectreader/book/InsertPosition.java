/*
 * Two constants that select title or content as an insertion position.
 */
package com.elsanex.perfectreader.book;

public enum InsertPosition {
    INSERT_POSITION_TITLE, INSERT_POSITION_CONTENT
}
