package unnamed

/**
 * Two values, the first a key: a tone and its colour, an argument's name and value, a property's
 * name and value.
 */
data class ColorPair(val first: Any?, val second: Any?)

/** A resolved colour, packed ARGB. */
data class ColorValue(val value: Int)

/** Maps from pairs, keeping the pairs' order. */
object MapFactory {
    @JvmStatic
    fun ofPairs(vararg pairs: ColorPair): Map<Any?, Any?> = fromPairs(pairs.asList())

    @JvmStatic
    fun fromPairs(pairs: List<ColorPair>): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}
