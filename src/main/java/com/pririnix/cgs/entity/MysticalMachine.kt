/*
 * Adds one nullable MysticalProduct slot to Machine, read and replaced through plain accessors.
 */
package com.pririnix.cgs.entity

class MysticalMachine : Machine() {
    /**
     * Null until setProduct runs; passing null clears it again.
     */
    private var product: MysticalProduct? = null
    fun getProduct(): MysticalProduct? {
        return product
    }

    fun setProduct(product: MysticalProduct?) {
        this.product = product
    }
}
