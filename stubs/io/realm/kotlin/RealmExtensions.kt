// Stand-in for Realm Java's Kotlin extensions in io.realm.kotlin (in-memory Realm engine stand-in).
package io.realm.kotlin

import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

/** Matches objects whose field equals one of the values. */
@JvmName("oneOfStrings")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out String?>, casing: Case = Case.SENSITIVE): RealmQuery<T> =
    `in`(propertyName, value.map { it }.toTypedArray(), casing)

@JvmName("oneOfInts")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Int?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfLongs")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Long?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfShorts")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Short?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfBytes")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Byte?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfDoubles")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Double?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfFloats")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Float?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfBooleans")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Boolean?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

@JvmName("oneOfDates")
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Date?>): RealmQuery<T> = `in`(propertyName, value.map { it }.toTypedArray())

fun RealmModel.isValid(): Boolean = RealmObject.isValid(this)

fun RealmModel.isManaged(): Boolean = RealmObject.isManaged(this)

fun RealmModel.isLoaded(): Boolean = RealmObject.isLoaded(this)

fun RealmModel.load(): Boolean = RealmObject.load(this)

fun RealmModel.deleteFromRealm() = RealmObject.deleteFromRealm(this)
