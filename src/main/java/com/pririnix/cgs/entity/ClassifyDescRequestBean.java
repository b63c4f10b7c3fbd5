/*
 * Carries a list of long ids and a list of integer source_type values. Both start null, and each
 * setter keeps the caller's list reference rather than a copy.
 */
package com.pririnix.cgs.entity;

import java.util.List;

public class ClassifyDescRequestBean {

    private List<Long> ids;
    private List<Integer> source_type;

    public List<Long> getIds() {
        return ids;
    }

    public List<Integer> getSource_type() {
        return source_type;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setSource_type(List<Integer> source_type) {
        this.source_type = source_type;
    }
}
