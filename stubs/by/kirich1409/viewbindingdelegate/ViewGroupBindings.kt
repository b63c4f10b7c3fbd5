// Stand-in for ViewBindingPropertyDelegate (com.github.kirich1409:viewbindingpropertydelegate, not
// served here): `by viewBinding(...)` inside a ViewGroup binds, on first read, the view with the given
// id (or the ViewGroup itself) through the binding's bind(View) and keeps the result.
package by.kirich1409.viewbindingdelegate

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupBindingProperty<T : ViewBinding>(private val bind: (ViewGroup) -> T) : ReadOnlyProperty<ViewGroup, T> {
    private var value: T? = null
    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T = value ?: bind(thisRef).also { value = it }
}

fun <T : ViewBinding> ViewGroup.viewBinding(vbFactory: (View) -> T, @IdRes viewBindingRootId: Int): ReadOnlyProperty<ViewGroup, T> =
    ViewGroupBindingProperty { vbFactory(it.findViewById(viewBindingRootId)) }

inline fun <reified T : ViewBinding> ViewGroup.viewBinding(@IdRes viewBindingRootId: Int): ReadOnlyProperty<ViewGroup, T> =
    ViewGroupBindingProperty { bindByReflection(T::class.java, it.findViewById(viewBindingRootId)) }

inline fun <reified T : ViewBinding> ViewGroup.viewBinding(): ReadOnlyProperty<ViewGroup, T> =
    ViewGroupBindingProperty { bindByReflection(T::class.java, it) }

fun <T : ViewBinding> bindByReflection(type: Class<T>, view: View): T =
    type.cast(type.getMethod("bind", View::class.java).invoke(null, view))!!
