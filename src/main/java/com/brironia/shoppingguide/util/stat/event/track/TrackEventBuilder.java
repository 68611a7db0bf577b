/*
 * Holds one event's fields for whoever records it; each field stays null until its setter runs.
 */
package com.brironia.shoppingguide.util.stat.event.track;

/**
 * One statistics event: its type ("click"), name, position (the page), mode and extra data.
 */
public class TrackEventBuilder {
    /**
     * Type, name, position, mode and extra are kept as free strings, with no check on their
     * values.
     */
    private String eventType;
    private String eventName;
    private String eventPosition;
    private String eventMode;
    private String eventExtra;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(String eventPosition) {
        this.eventPosition = eventPosition;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
