/*
 * Carries the logged-in user's data from the user info request to the personal centre, which shows
 * each value through these getters.
 */
package com.brironia.shoppingguide.page.index.personal.bean;

/**
 * The signed-in user as the personal centre shows it: name, avatar, today's sign-in, points and
 * the estimated earnings of this month and the last.
 */
public class PersonalUserInfo {
    private String name;
    private String avatar;
    /**
     * Decides which sign-in reminder the personal centre shows.
     */
    private boolean signed;
    private int point;
    /**
     * Kept as strings and shown as given, with no number formatting.
     */
    private String estimate_this_month;
    private String estimate_last_month;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getPoint() {
        return point;
    }

    public String getEstimateThisMonth() {
        return estimate_this_month;
    }

    public String getEstimateLastMonth() {
        return estimate_last_month;
    }
}
