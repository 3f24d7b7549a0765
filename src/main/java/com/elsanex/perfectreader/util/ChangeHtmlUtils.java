/*
 * Turns <em> highlight markers into red font tags for HTML display; an empty name returns an empty
 * string.
 */
package com.elsanex.perfectreader.util;

public class ChangeHtmlUtils {

    public static String changeHtml(String name) {
        String htmlName;
        if (name.isEmpty()) {
            return "";
        }
        htmlName = name.replace("<em>", "<font color=\"#FC4948\">")
                .replace("</em>", "</font>");
        return htmlName;
    }

}
