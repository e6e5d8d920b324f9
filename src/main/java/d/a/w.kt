package d.a

internal open class w {

    companion object {

        @JvmStatic
        fun a(expectedSize: Int): Int {
            if (expectedSize < 3)
                return expectedSize + 1
            if (expectedSize < 1073741824)
                // Example: 6 gives 8, enough room for 6 entries at a 0.75 load factor.
                return expectedSize + expectedSize / 3
            return Int.MAX_VALUE
        }

        // Shared empty map instance
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <K, V> a(): Map<K, V> = emptyMap<K, V>()
    }

}
