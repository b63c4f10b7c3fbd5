/*
 * Callback that reports a chosen position together with its AssistBox and RaffleAssist.
 */
package com.pririnix.cgs.widget;

import com.pririnix.cgs.entity.AssistBox;
import com.pririnix.cgs.entity.RaffleAssist;

public interface OnAssistSelectedListener {
    void onAssistSelected(int position, AssistBox assistBox, RaffleAssist assist);
}
