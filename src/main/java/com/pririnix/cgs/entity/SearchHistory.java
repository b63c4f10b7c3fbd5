package com.pririnix.cgs.entity;

/**
 * One search-history row (greenDAO entity, table SEARCH_HISTORY). The key is the time the text
 * was searched, in milliseconds, so rows load oldest first.
 */
public class SearchHistory {
    private Long id;
    private String text;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
