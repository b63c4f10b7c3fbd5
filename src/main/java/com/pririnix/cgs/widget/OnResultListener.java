/*
 * Callback that delivers one MachinePaySelectInfo result to its implementer.
 */
package com.pririnix.cgs.widget;

import com.pririnix.cgs.entity.MachinePaySelectInfo;

public interface OnResultListener {
    void onResult(MachinePaySelectInfo info);

}
