// Stand-in for kotlin.Lazy and kotlin's internal UNINITIALIZED_VALUE under their copied names. kotlin.Lazy also asks for
// isInitialized, which the copies (SynchronizedLazyImpl, UnsafeLazyImpl) have not, and Kotlin code outside the standard
// library may not name kotlin.UNINITIALIZED_VALUE.
package app.support

interface LazyValue<out T> {
    val value: T
}

object UNINITIALIZED_VALUE
