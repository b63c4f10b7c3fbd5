/*
 * Callback interface whose single method receives the PayType an implementer is told about on
 * change.
 */
package app.pay;

import com.pririnix.cgs.entity.enumtype.PayType;

public interface PayTypeListener {
    void onPayTypeChanged(PayType type);
}
