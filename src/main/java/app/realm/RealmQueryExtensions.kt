package app.realm

import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date
import kotlin.reflect.KProperty1

/** Kotlin helpers over RealmQuery that name a model's field by its property. */
fun <E : RealmModel> RealmQuery<E>.equalTo(field: KProperty1<*, *>, value: Any?): RealmQuery<E> =
    equalTo(field.name, value)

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

fun <E : RealmModel> RealmQuery<E>.findAllAsList(): List<E> = ArrayList(findAll())

fun RealmQuery<*>.isNotEmpty(): Boolean = count() > 0L

/** Throws when the object was deleted or its Realm closed. */
fun RealmModel.ensureValid() {
    check(RealmObject.isValid(this)) { "${this::class.java.simpleName} is no longer valid" }
}

fun <E : RealmModel> RealmQuery<E>.toArrayList(): ArrayList<E> = ArrayList(findAll())

// ---- results ----

/** The first match, with its fields loaded, or null. */
fun <E : RealmModel> RealmQuery<E>.load(): E? = findFirst()?.also { RealmObject.load(it) }

/** The value of one field for each match, in the query's order. */
fun <E : RealmModel, V> RealmQuery<E>.pluck(field: KProperty1<E, V>): List<V> = findAll().map { field.get(it) }

fun <E : RealmModel> RealmQuery<E>.findById(id: Int?): E? = equalTo("id", id).findFirst()

/** The object with this id; throws RealmObjectMissingException when there is none. */
inline fun <reified E : RealmModel> RealmQuery<E>.requireById(id: Int): E =
    findById(id) ?: throw RealmObjectMissingException(E::class.java, "id #$id")

inline fun <reified T : RealmModel> Realm.findFirst(id: Int?): T? = where(T::class.java).findById(id)

/** The object with this id; throws RealmObjectMissingException when there is none. */
inline fun <reified T : RealmModel> Realm.findByIdOrElse(id: Int): T = where(T::class.java).requireById(id)
