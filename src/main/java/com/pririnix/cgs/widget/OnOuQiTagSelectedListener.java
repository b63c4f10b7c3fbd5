/*
 * Callback that hands its implementer the OuQiTag that was selected.
 */
package com.pririnix.cgs.widget;

import com.pririnix.cgs.entity.OuQiTag;

public interface OnOuQiTagSelectedListener {
    void onTagSelected(OuQiTag ouQiTag);
}
