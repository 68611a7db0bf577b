/*
 * Writes statistics events to the info log and builds event route strings.
 */
package com.brironia.shoppingguide.util.stat.event.track;

import android.content.Context;

import com.brironia.shoppingguide.util.log.LogUtil;

/**
 * Records statistics events to the log.
 */
public final class PageStatTracker {
    private PageStatTracker() {
    }

    public static void recordEvent(Context context, String type, String name, String position, String mode, String extra) {
        // Only logs; the event goes no further than LogUtil.
        LogUtil.info("event " + type + " name=" + name + " position=" + position + " mode=" + mode + " extra=" + extra);
    }

    /**
     * The route an event came by, "position_name", with "push_" in front when it came from a push.
     */
    public static String buildEventRoute(boolean fromPush, String position, String name) {
        // (true, "home", "banner") gives "push_home_banner"; a null part prints as "null".
        return (fromPush ? "push_" : "") + position + "_" + name;
    }
}
