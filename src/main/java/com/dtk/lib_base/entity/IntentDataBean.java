/*
 * Serializable so a whole instance can travel as one Intent extra.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * The data a push or a click hands to the page it opens: its type, a URL and the event route.
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;
    /**
     * Written through its setter and travels with the rest of the bean.
     */
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
