/*
 * Plain holder for three strings, EventID, EventLabel and 类型, each exposed through a getter and
 * setter that store and return the value unchanged, with no checks.
 */
package com.elsanex.perfectreader.ui.bookstore.livedata;

public class JsRecordLiveData
{
    private String EventID;
    private String EventLabel;
    private String 类型;


    public String getEventID() {
        return EventID;
    }

    public void setEventID(String eventID) {
        EventID = eventID;
    }

    public String getEventLabel() {
        return EventLabel;
    }

    public void setEventLabel(String eventLabel) {
        EventLabel = eventLabel;
    }

    public String get类型() {
        return 类型;
    }

    public void set类型(String 类型) {
        this.类型 = 类型;
    }

}
