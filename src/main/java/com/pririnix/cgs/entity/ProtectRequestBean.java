/*
 * Pairs a long id with a boolean protect flag.
 */
package com.pririnix.cgs.entity;

public class ProtectRequestBean {

    private long id;
    private boolean protect;

    /**
     * The boxed Long is auto-unboxed into the long field, so passing null throws a
     * NullPointerException here.
     */
    public ProtectRequestBean(Long id, boolean protect) {
        this.id = id;
        this.protect = protect;
    }

    public long getId() {
        return id;
    }

    public boolean isProtect() {
        return protect;
    }

    /**
     * Takes an int, which widens to the long field. Ids above the int range can only be set
     * through the constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setProtect(boolean protect) {
        this.protect = protect;
    }
}
