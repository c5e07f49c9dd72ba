package unnamed

/** A resolved colour, packed ARGB. */
data class ColorValue(val value: Int)
