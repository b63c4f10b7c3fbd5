/*
 * Holds two integer totals, total_luck and total_worth. Each defaults to 0 until it is set, and
 * each has a plain getter and setter.
 */
package com.pririnix.cgs.entity;

public class DontWantBuyResponseBean {

    private int total_luck;
    private int total_worth;

    public int getTotal_luck() {
        return total_luck;
    }

    public int getTotal_worth() {
        return total_worth;
    }

    public void setTotal_luck(int total_luck) {
        this.total_luck = total_luck;
    }

    public void setTotal_worth(int total_worth) {
        this.total_worth = total_worth;
    }
}
