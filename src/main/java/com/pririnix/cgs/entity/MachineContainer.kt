/*
 * Pairs an optional topic with its list of machines, which starts empty rather than null.
 */
package com.pririnix.cgs.entity

class MachineContainer {

    var topic: Topic? = null

    var machines = arrayListOf<Machine>()
}
