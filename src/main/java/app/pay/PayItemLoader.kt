/*
 * Builds the list of payment options for one payment context. setConfigType picks the context, and
 * observeConfigs fetches the remote configs tied to the given lifecycle, then passes the built
 * list to the callback. The channel keys for the chosen context are mapped to PayType entries. A
 * balance entry is put first for contexts other than the two deposit ones. One item is marked
 * selected whenever the list is not empty.
 */
package app.pay

import androidx.lifecycle.LifecycleOwner
import app.util.ConfigRepository
import com.pririnix.cgs.entity.Configs
import com.pririnix.cgs.entity.enumtype.PayItemBean
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayConfigType

class PayItemLoader {

    /**
     * Defaults to the deposit context, so a loader whose type is never set adds no balance entry.
     */
    private var configType: PayConfigType = PayConfigType.TYPE_DEPOSIT

    fun observeConfigs(lifecycle: LifecycleOwner, result: (ArrayList<PayItemBean>) -> Unit) {
        ConfigRepository.fetchConfig(lifecycle, { data ->
            result.invoke(collectPayItems(data))
        }, {
            // On failure the callback is still invoked, with an empty list.
            result.invoke(arrayListOf())
        }, true)
    }

    /**
     * Returns this for chaining; collectPayItems reads the type only when the fetch result
     * arrives, so the type must be set before then.
     */
    fun setConfigType(type: PayConfigType): PayItemLoader {
        this.configType = type
        return this
    }

    private fun collectPayItems(configs: Configs): ArrayList<PayItemBean> {
        // Matching is on the type field, not the enum instance. Any context not listed here, or a
        // missing support_pay_channels, gives no channel keys.
        val supportPayChannels = when (configType.type) {
            PayConfigType.TYPE_DEPOSIT.type -> configs.support_pay_channels?.deposit
            PayConfigType.TYPE_GACHA.type -> configs.support_pay_channels?.gacha_direct
            PayConfigType.TYPE_SHOP.type -> configs.support_pay_channels?.shop_direct
            PayConfigType.TYPE_YIFAN.type -> configs.support_pay_channels?.yifan_direct
            PayConfigType.FLEA_MARKET.type -> configs.support_pay_channels?.flea_market_direct
            PayConfigType.TYPE_POSTAGE.type -> configs.support_pay_channels?.postage_direct
            PayConfigType.TYPE_NOOB_DEPOSIT.type -> configs.support_pay_channels?.nonb_deposit
            else -> emptyList()
        }

        val mPayItems = arrayListOf<PayItemBean>()

        // A key with no PayType whose value matches is dropped, and a key listed twice gives two
        // items.
        supportPayChannels?.forEach { key ->
            PayType.values().find { it.value == key }?.let { type ->
                PayItemBean().apply {
                    payIcon = type.payTypeIcon
                    payName = type.payTypeDesc
                }.also {
                    mPayItems.add(it)
                }
            }
        }

        // Example: a shop context whose channels yield one non-balance item gets a balance item
        // inserted at index 0. It is not inserted if an item already carries the hard-coded name
        // below.
        if (configType != PayConfigType.TYPE_DEPOSIT && configType != PayConfigType.TYPE_NOOB_DEPOSIT) {
            val balancePayItem = mPayItems.find {
                it.payName == "账户余额"
            }
            if (balancePayItem == null) {
                PayItemBean().apply {
                    payIcon = PayType.Balance.payTypeIcon
                    payName = PayType.Balance.payTypeDesc
                }.also {
                    mPayItems.add(0, it)
                }
            }
        }

        // The default pay type is matched by display name. If nothing matches, the first item is
        // selected, which is the balance item when one was just inserted.
        if (mPayItems.isNotEmpty()) {
            (mPayItems.firstOrNull { it.payName == PayTypeHelper.INSTANCE.defaultPayType().payTypeDesc }
                ?: mPayItems[0]).apply {
                    this.paySelected = true
                }
        }

        return mPayItems
    }
}
