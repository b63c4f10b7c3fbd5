/*
 * Supplies the default payment type and saves a chosen type, converted to text, through the shared
 * settings store under the "pay_type" key.
 */
package app.pay;

import android.content.Context;

import com.pririnix.cgs.entity.enumtype.PayType;

import app.ui.SettingsStore;

public final class PayTypeHelper {
    public static final PayTypeHelper INSTANCE = new PayTypeHelper();

    public final PayType defaultPayType() {
        return PayType.Balance;
    }

    public final void savePayType(Context context, PayType type) {
       SettingsStore.INSTANCE.putValue("pay_type", String.valueOf(type != null ? type.getValue() : null));
    }
}
