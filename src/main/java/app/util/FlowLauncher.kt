/*
 * Runs a countdown in the owner's lifecycle scope that emits n down to 1, waiting millis before
 * each value when millis is given. start runs before the first emission and next runs for each
 * value. end runs when the flow finishes, fails or is cancelled, which includes the owner being
 * destroyed.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// 封装Flow的启动发射逻辑
object FlowLauncher {
    fun launchCollect(
        owner: LifecycleOwner,
        n: Int,
        millis: Long?,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        owner.lifecycleScope.launch {
            flow {
                // 从 n 倒数到 1
                for (i in n downTo 1) {
                    if (millis != null) {
                        delay(millis)
                    }
                    emit(i)
                }
            }.onStart {
                start(this@launch)
            }.onCompletion {
                end()
            }.catch {

            }.collect {
                next(it)
            }

        }
    }
}
