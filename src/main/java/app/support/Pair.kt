package app.support

import java.io.Serializable

/**
 * Two values compared by value; printed as "(first, second)".
 */
public data class Pair<out A, out B>(
    @JvmField
    public val first: A,
    @JvmField
    public val second: B
) : Serializable {
    /**
     * Elements print with their own toString, so ("a", 1) prints as (a, 1).
     */
    override fun toString(): String = "($first, $second)"
}
