@file:JvmName("a_2")

package d.c

import d.c.b.b_2

// Maps a primitive class to its boxed counterpart, any other class is returned as is
@Suppress("UNCHECKED_CAST")
fun <T : Any> d.e.b_2<T>.a(): Class<T> {
    val java = (this as b_2).a() as Class<T>
    // A primitive name with no case here, such as void, yields null, so the primitive class itself
    // is returned.
    return if (java.isPrimitive) (java.name.let {
        when (it) {
            "int" -> Integer::class.java
            "boolean" -> java.lang.Boolean::class.java
            "long" -> java.lang.Long::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> Character::class.java
            "short" -> java.lang.Short::class.java
            "float" -> java.lang.Float::class.java
            "double" -> java.lang.Double::class.java
            else -> null
        }
    } as? Class<T> ?: java) else java
}
