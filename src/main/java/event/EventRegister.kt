package event

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's register of event subscribers (CommitOrderActivity registers once its order is placed).
 * Registering twice keeps one entry; a lifecycle owner leaves the register when it is destroyed.
 */
class EventRegister private constructor() {
    private val subscribers = LinkedHashSet<Any>()

    fun register(subscriber: Any) {
        if (!subscribers.add(subscriber)) return
        (subscriber as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unregister(subscriber)
        })
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    fun isRegistered(subscriber: Any): Boolean = subscriber in subscribers

    companion object {
        private val instance = EventRegister()

        @JvmStatic
        fun getInstance(): EventRegister = instance
    }
}
