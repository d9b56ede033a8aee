package app.realm

import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date
import kotlin.reflect.KProperty1

/** Kotlin helpers over RealmQuery that name a model's field by its property. */
fun <E : RealmModel, V> RealmQuery<E>.equalTo(field: KProperty1<E, V>, value: V): RealmQuery<E> =
    equalTo(field.name, value as Any?)

/** equalTo by field name for a value whose type is only known at run time. */
fun <E : RealmModel> RealmQuery<E>.equalTo(fieldName: String, value: Any?): RealmQuery<E> =
    when (value) {
        null -> isNull(fieldName)
        is String -> equalTo(fieldName, value)
        is Int -> equalTo(fieldName, value)
        is Long -> equalTo(fieldName, value)
        is Boolean -> equalTo(fieldName, value)
        is Double -> equalTo(fieldName, value)
        is Float -> equalTo(fieldName, value)
        is Short -> equalTo(fieldName, value)
        is Byte -> equalTo(fieldName, value)
        is Date -> equalTo(fieldName, value)
        else -> throw IllegalArgumentException("Unsupported value type for $fieldName: ${value::class.java}")
    }

fun <E : RealmModel, V> RealmQuery<E>.equalToProperty(field: KProperty1<E, V>, value: V): RealmQuery<E> =
    equalTo(field, value)

fun <E : RealmModel> RealmQuery<E>.findFirstOrNull(): E? = findFirst()

fun <E : RealmModel> RealmQuery<E>.findAllAsList(): List<E> = ArrayList(findAll())

fun <E : RealmModel> RealmQuery<E>.findAllToList(): List<E> = ArrayList(findAll())

fun RealmQuery<*>.isEmpty(): Boolean = count() == 0L

fun RealmQuery<*>.isNotEmpty(): Boolean = count() > 0L

/** Throws when the object was deleted or its Realm closed. */
fun RealmModel.ensureValid() {
    check(RealmObject.isValid(this)) { "${this::class.java.simpleName} is no longer valid" }
}

fun <E : RealmModel> RealmQuery<E>.toArrayList(): ArrayList<E> = ArrayList(findAll())

fun RealmModel.checkValid() = ensureValid()

fun <E : RealmModel> RealmQuery<E>.findFirstObject(): E? = findFirst()

/** Loads the object's fields before its Realm is closed. */
fun RealmModel.loadFully() {
    RealmObject.load(this)
}
