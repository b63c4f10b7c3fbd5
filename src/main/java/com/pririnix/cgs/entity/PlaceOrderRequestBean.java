/*
 * Holds a Long fee and a String channel, which are set only through a constructor.
 */
package com.pririnix.cgs.entity;

public class PlaceOrderRequestBean {

    public PlaceOrderRequestBean(Long fee, String channel) {
        this.fee = fee;
        this.channel = channel;
    }

    private Long fee;

    private String channel;

    {
        // This runs before either constructor body, so even the no-argument constructor leaves
        // channel non-null.
        channel = "";
    }

    public PlaceOrderRequestBean() {
    }
}
