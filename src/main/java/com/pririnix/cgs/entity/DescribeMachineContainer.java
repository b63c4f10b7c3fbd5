/*
 * Groups two lists of DescribeMachine, one called boxes and one called machines. Both are null
 * until their setters run, and each setter keeps the list reference it receives.
 */
package com.pririnix.cgs.entity;

import java.util.List;

public class DescribeMachineContainer {


    private List<DescribeMachine> boxes;
    private List<DescribeMachine> machines;

    public List<DescribeMachine> getBoxes() {
        return boxes;
    }

    public List<DescribeMachine> getMachines() {
        return machines;
    }

    public void setBoxes(List<DescribeMachine> boxes) {
        this.boxes = boxes;
    }

    public void setMachines(List<DescribeMachine> machines) {
        this.machines = machines;
    }

}
