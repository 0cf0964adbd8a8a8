/*
 * Maps a Kotlin class to its Java class, replacing primitive Java classes with their boxed wrapper
 * classes.
 */
@file:JvmName("a_2")

package c.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

fun <T : Any> KClass<T>.a(): Class<T> {
    // The Java class is read from the KClass through its ClassBasedDeclarationContainer interface.
    val vClass = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    // Non-primitive classes are returned unchanged; for example, Int::class gives the primitive
    // "int" class, which the name match turns into java.lang.Integer.
    return if (!vClass.isPrimitive) {
        vClass
    } else vClass.name.let { name ->
        when (name) {
            "int" -> Int::class.javaObjectType as Class<T>
            "long" -> Long::class.javaObjectType as Class<T>
            "double" -> Double::class.javaObjectType as Class<T>
            "float" -> Float::class.javaObjectType as Class<T>
            "boolean" -> Boolean::class.javaObjectType as Class<T>
            "char" -> Char::class.javaObjectType as Class<T>
            "byte" -> Byte::class.javaObjectType as Class<T>
            "short" -> Short::class.javaObjectType as Class<T>
            else -> vClass
        }
    }
}
