/*
 * A comment summary read only through getters; the count is 0 and the other fields null until
 * filled in.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * A goods' comment summary: the comment count, one hot comment with its author, keyword tags.
 */
public class CommentIntroResponse {
    private int totalCount;
    private String name;
    private String hotComment;
    /**
     * May be null when no keyword tags were supplied.
     */
    private List<KeyWord> keywords;

    public int getTotalCount() {
        return totalCount;
    }

    public String getName() {
        return name;
    }

    public String getHotComment() {
        return hotComment;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }
}
