// Stand-in for kotlin.Lazy and kotlin's internal UNINITIALIZED_VALUE under their copied names.
package app.support

interface LazyValue<out T> {
    val value: T
}

object UNINITIALIZED_VALUE
