package com.pririnix.cgs.widget;

import payinfo.MachinePaySelectInfo;

public interface OnResultListener {
    /**
     * Callback that hands the chosen MachinePaySelectInfo to the listener.
     */
    void onResult(MachinePaySelectInfo info);

}
