@file:JvmName("a_2")

package d.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer

// Maps a primitive class to its boxed counterpart, any other class is returned as is
@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlin.reflect.KClass<T>.a(): Class<T> {
    val java = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    // A primitive name with no case here, such as void, yields null, so the primitive class itself
    // is returned.
    return if (java.isPrimitive) (java.name.let {
        when (it) {
            "int" -> Integer::class.java
            "boolean" -> Boolean::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Character::class.java
            "short" -> Short::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            else -> null
        }
    } as? Class<T> ?: java) else java
}
