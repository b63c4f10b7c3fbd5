/*
 * Wraps fetchGold so callers only hear about successful, non-negative balances; each
 * observeBalance call makes one request in the given lifecycle owner's scope.
 */
package app.user

import androidx.lifecycle.LifecycleOwner
import com.pririnix.cgs.entity.BalanceBean

/**
 * 统一金币/余额变化观察者，可多处调用。
 * 当余额 cent 小于 0 时不触发回调。
 */
object BalanceObserverHelper {
    private val TAG = this::class.java.name

    fun observeBalance(
        lifecycle: LifecycleOwner,
        function: (BalanceBean) -> Unit
    ) {
        fetchGold(lifecycle) { bean ->
            // 获取失败或 cent 为负时不触发回调
            if (bean != null && bean.cent >= 0) {
                function(bean)
            }
        }
    }
}
