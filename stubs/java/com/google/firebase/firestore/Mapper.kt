// Stand-in for the Cloud Firestore SDK: conversion between stored values and the app's objects.
// Stored values: null, String, Boolean, Long (whole numbers), Double, DocumentReference, GeoPoint,
// ArrayList and LinkedHashMap<String, Any?> of these. Objects map through their getters/setters
// (Kotlin var properties) or fields; @Exclude leaves a member out.
package com.google.firebase.firestore

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

@Suppress("UNCHECKED_CAST")
internal object Mapper {

    /** A value given to set/update/whereEqualTo/FieldValue, as stored (a new copy). */
    fun encode(v: Any?): Any? = when (v) {
        null, is String, is Boolean, is Long, is Double, is DocumentReference, is GeoPoint, is FieldValue -> v
        is Float -> v.toDouble()
        is Number -> v.toLong()
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k.toString() to encode(x) }
        is Iterable<*> -> v.mapTo(ArrayList()) { encode(it) }
        is Array<*> -> v.mapTo(ArrayList()) { encode(it) }
        is Enum<*> -> v.name
        else -> beanToMap(v)
    }

    private fun beanToMap(bean: Any): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (m in bean.javaClass.methods) {
            if (m.parameterCount != 0 || Modifier.isStatic(m.modifiers) || m.declaringClass == Any::class.java) continue
            val name = property(m, "get") ?: property(m, "is") ?: continue
            if (!m.isAnnotationPresent(Exclude::class.java)) map[name] = encode(m.invoke(bean))
        }
        for (f in bean.javaClass.fields) {
            if (!Modifier.isStatic(f.modifiers) && !f.isAnnotationPresent(Exclude::class.java)) map[f.name] = encode(f.get(bean))
        }
        return map
    }

    private fun property(m: Method, prefix: String): String? =
        if (m.name.length > prefix.length && m.name.startsWith(prefix) && m.name[prefix.length].isUpperCase())
            m.name.substring(prefix.length).replaceFirstChar { it.lowercase() } else null

    /** A stored value with its maps and lists copied, so callers cannot change the database. */
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k as String to copy(x) }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    fun same(a: Any?, b: Any?) = a == b || (a is Number && b is Number && a.toDouble() == b.toDouble())

    /**
     * [v] (encoded) written over [old]: a FieldValue applies to the old array; a map merges into the
     * old map when [deep] (set with merge, set), else replaces it (update).
     */
    fun resolve(old: Any?, v: Any?, deep: Boolean): Any? = when (v) {
        is FieldValue -> v.applyTo(old)
        is Map<*, *> -> ((if (deep) old as? MutableMap<String, Any?> else null) ?: LinkedHashMap())
            .also { t -> v.forEach { (k, x) -> t[k as String] = resolve(t[k], x, deep) } }
        else -> v
    }

    /** A document's fields onto a new [cls] (no-arg constructor); fields without a property are skipped. */
    fun <T> toObject(data: Map<String, Any?>, cls: Class<T>): T {
        val obj = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for ((key, value) in data) {
            val setterName = "set" + key.replaceFirstChar { it.uppercase() }
            val setter = cls.methods.firstOrNull { it.name == setterName && it.parameterCount == 1 && !Modifier.isStatic(it.modifiers) }
            if (setter != null) {
                if (!setter.isAnnotationPresent(Exclude::class.java)) setter.invoke(obj, fromValue(value, setter.genericParameterTypes[0]))
                continue
            }
            val field = generateSequence<Class<*>>(cls) { it.superclass }
                .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == key } }.firstOrNull() ?: continue
            if (Modifier.isStatic(field.modifiers) || field.isAnnotationPresent(Exclude::class.java)) continue
            field.isAccessible = true
            field.set(obj, fromValue(value, field.genericType))
        }
        return obj
    }

    private fun fromValue(v: Any?, type: Type): Any? {
        val c = raw(type)
        return when {
            v == null -> null
            c == Any::class.java -> copy(v)
            c == String::class.java -> v.toString()
            c == Int::class.javaObjectType || c == Int::class.javaPrimitiveType -> (v as Number).toInt()
            c == Long::class.javaObjectType || c == Long::class.javaPrimitiveType -> (v as Number).toLong()
            c == Double::class.javaObjectType || c == Double::class.javaPrimitiveType -> (v as Number).toDouble()
            c == Float::class.javaObjectType || c == Float::class.javaPrimitiveType -> (v as Number).toFloat()
            c == Boolean::class.javaObjectType || c == Boolean::class.javaPrimitiveType -> v as Boolean
            v is List<*> && c.isAssignableFrom(ArrayList::class.java) -> v.mapTo(ArrayList()) { fromValue(it, arg(type, 0)) }
            v is Map<*, *> && c.isAssignableFrom(LinkedHashMap::class.java) ->
                v.entries.associateTo(LinkedHashMap<Any?, Any?>()) { (k, x) -> k to fromValue(x, arg(type, 1)) }
            v is Map<*, *> && !c.isInterface -> toObject(v as Map<String, Any?>, c)
            else -> c.cast(v)
        }
    }

    private fun raw(t: Type): Class<*> = when (t) {
        is Class<*> -> t
        is ParameterizedType -> raw(t.rawType)
        is WildcardType -> raw(t.upperBounds[0])
        is TypeVariable<*> -> raw(t.bounds[0])
        else -> Any::class.java
    }

    private fun arg(t: Type, i: Int): Type = when (t) {
        is ParameterizedType -> t.actualTypeArguments[i]
        is WildcardType -> arg(t.upperBounds[0], i)
        else -> Any::class.java
    }
}
