/*
 * Carries a list of long ids and, optionally, an address_id for an order-info request. The list is
 * stored by reference, not copied.
 */
package com.pririnix.cgs.entity;

import java.util.List;

public class OrderInfoRequestBean {

    private int address_id;
    private List<Long> ids;


    public OrderInfoRequestBean(int addressId, List<Long> ids) {
        address_id = addressId;
        this.ids = ids;
    }

    /**
     * Leaves address_id at its default of 0, which stays there unless setAddress_id is called.
     */
    public OrderInfoRequestBean(List<Long> ids) {
        this.ids = ids;
    }

    public int getAddress_id() {
        return address_id;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
