/*
 * Computes a value once, on first read, with double-checked locking. A volatile read skips the
 * lock once a value is stored, and the initializer runs under the lock and is dropped afterwards.
 */
package app.support

import java.io.Serializable

class SynchronizedLazyImpl<T>(initializer: () -> T) : LazyValue<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = initializer
    /**
     * Volatile, so a value written under the lock is visible to readers on the lock-free path.
     */
    @Volatile
    @JvmField
    var _value: Any? = UNINITIALIZED_VALUE
    @JvmField
    val lock: Any = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                }
                else {
                    // If the initializer throws, _value stays uninitialized and the next read
                    // tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}
