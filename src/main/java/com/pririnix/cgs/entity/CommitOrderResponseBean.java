/*
 * Holds a payment object of type InDistinctResponse together with integer id and postage values.
 * These are plain mutable fields: payment is null and the ints are 0 until set.
 */
package com.pririnix.cgs.entity;

public class CommitOrderResponseBean {

    private InDistinctResponse payment;
    private int id;
    private int postage;

    public InDistinctResponse getPayment() {
        return payment;
    }

    public int getId() {
        return id;
    }

    public int getPostage() {
        return postage;
    }

    public void setPayment(InDistinctResponse payment) {
        this.payment = payment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

}
