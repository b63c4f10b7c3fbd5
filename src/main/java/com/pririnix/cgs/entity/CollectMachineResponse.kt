/*
 * Wraps a list of Machine values that starts empty rather than null.
 */
package com.pririnix.cgs.entity

class CollectMachineResponse {
    var machines: ArrayList<Machine> = ArrayList()
}
