/*
 * One keyword tag and its comment count, exposed only through getters.
 */
package com.dtk.lib_base.entity;

/**
 * A comment keyword tag and how many comments name it.
 */
public class KeyWord {
    private String word;
    private int count;

    public String getWord() {
        return word;
    }

    public int getCount() {
        return count;
    }
}
