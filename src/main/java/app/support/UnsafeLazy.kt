package app.support

import java.io.Serializable

// Not thread-safe: initializer runs on the first value read while _value is still UNINITIALIZED_VALUE.
class UnsafeLazyImpl<T> : LazyValue<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = null
    @JvmField
    var _value: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            // With no lock, concurrent first reads can each run the initializer, and the last
            // write wins.
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                // Cleared only after a successful call. A throwing initializer is retried on the
                // next read.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    /**
     * Reads value only once it is initialized, so toString never runs the initializer.
     */
    override fun toString(): String = if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}
