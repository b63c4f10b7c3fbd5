// Stand-in for the obfuscated direct-pay reporting helper (a closed host service): it records
// each paid direct order (price, direct type, pay type) and sends nothing anywhere.
package payment

import android.app.Activity
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.recharge.DirectPayType

class DirectPayHelper private constructor() {
    val events = mutableListOf<String>()

    fun directPay(activity: Activity?, price: Long, directType: DirectPayType, payType: PayType?) {
        events += "direct:${directType.value}:$price:${payType?.value}"
    }

    companion object {
        private val helper = DirectPayHelper()
        @JvmStatic
        fun getInstance(): DirectPayHelper = helper
    }
}
