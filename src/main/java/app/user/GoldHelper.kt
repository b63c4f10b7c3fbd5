/*
 * Fetches the user's gold, points and luck, writes them into UserSession's live user info and
 * reports a BalanceBean. fetchGold makes one getMeGold call in the lifecycle owner's scope. result
 * gets a bean only for code 1 with non-null data, and gets null for other codes, request failures
 * or any exception while building the bean.
 */
package app.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.api.ApiClient
import app.network.api.ApiService
import com.pririnix.cgs.entity.BalanceBean
import com.pririnix.cgs.entity.GoldResponse
import kotlinx.coroutines.launch

fun updateUserGold(data:GoldResponse){
    applyGoldToUser(data)
}

/**
 * 获取用户金币余额，由服务器返回；gold == -1 时 succes 为 false。
 * 请求失败或解析异常时回调 null。
 */
fun fetchGold(lifecycle: LifecycleOwner, result: (BalanceBean?) -> Unit) {
    lifecycle.lifecycleScope.launch {
        val apiResult = runCatching {
            ApiClient.create(ApiService::class.java).getMeGold()
        }
        apiResult.onSuccess { response ->
            if (response.code == 1) {
                try {
                    if (response.data != null) {
                        val gold = response.data
                        val balanceBean = BalanceBean()
                        if (gold != null && gold.gold != null) {
                            // Runs before the bean is filled in, so the live user info changes
                            // even if a later line throws and result gets null.
                            updateUserGold(gold)
                        }
                        balanceBean.cent = gold?.gold?.longValueExact()?:0
                        balanceBean.points = gold?.points?:0
                        balanceBean.luck = gold?.luck?:0
                        // A gold of -1 gives false; any other value, and a null gold whose cent
                        // becomes 0, give true.
                        balanceBean.isSucces = gold?.gold?.longValueExact() != -1L
                        result(balanceBean)
                    } else {
                        result(null)
                    }
                } catch (e: Exception) {
                    result(null)
                }
            } else {
                result(null)
            }
        }
        apiResult.onFailure {
            result(null)
        }
    }
}

fun applyGoldToUser(gold: GoldResponse){
    UserSession.liveUserInfo().value = UserSession.liveUserInfo().value?.copy(
                user_gold = gold.gold?.longValueExact()?:0,
                user_point = gold.points?:0,
                user_luck = gold.luck?:0
            )
}
