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

fun <E : RealmModel> RealmQuery<E>.equalToProperty(field: KProperty1<*, *>, value: Any?): RealmQuery<E> =
    equalTo(field, value)

fun <E : RealmModel> RealmQuery<E>.findAllAsList(): List<E> = ArrayList(findAll())

fun <E : RealmModel> RealmQuery<E>.findAllToList(): List<E> = ArrayList(findAll())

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

// ---- "in": the field equals one of the values (an empty array matches nothing) ----

/** `in` for an array whose element type is only known at run time (Int, Long, String, ...). */
@Suppress("UNCHECKED_CAST")
fun <E> RealmQuery<E>.whereIn(fieldName: String, values: Array<*>): RealmQuery<E> =
    when (values.firstOrNull { it != null }) {
        null, is Int -> `in`(fieldName, Array(values.size) { values[it] as Int? })
        is Long -> `in`(fieldName, Array(values.size) { values[it] as Long? })
        is String -> `in`(fieldName, Array(values.size) { values[it] as String? })
        is Short -> `in`(fieldName, Array(values.size) { values[it] as Short? })
        is Byte -> `in`(fieldName, Array(values.size) { values[it] as Byte? })
        is Double -> `in`(fieldName, Array(values.size) { values[it] as Double? })
        is Float -> `in`(fieldName, Array(values.size) { values[it] as Float? })
        is Boolean -> `in`(fieldName, Array(values.size) { values[it] as Boolean? })
        is Date -> `in`(fieldName, Array(values.size) { values[it] as Date? })
        else -> throw IllegalArgumentException("Unsupported value type for $fieldName: ${values.first()!!::class.java}")
    }

fun <E> RealmQuery<E>.realmIn(fieldName: String, values: Array<*>): RealmQuery<E> = whereIn(fieldName, values)
fun <E> RealmQuery<E>.anyOf(fieldName: String, values: Array<*>): RealmQuery<E> = whereIn(fieldName, values)
fun <E> RealmQuery<E>.anyIn(fieldName: String, values: Array<*>): RealmQuery<E> = whereIn(fieldName, values)
fun <E> RealmQuery<E>.inArray(fieldName: String, values: Array<*>): RealmQuery<E> = whereIn(fieldName, values)
fun <E> RealmQuery<E>.inValues(fieldName: String, values: Array<*>): RealmQuery<E> = whereIn(fieldName, values)
@Suppress("FunctionName")
fun <E> RealmQuery<E>.In(fieldName: String, values: Array<*>): RealmQuery<E> = whereIn(fieldName, values)

// ---- equality under other names ----

fun <E : RealmModel> RealmQuery<E>.equalToAny(fieldName: String, value: Any?): RealmQuery<E> = equalTo(fieldName, value)
fun <E : RealmModel> RealmQuery<E>.whereEqual(field: KProperty1<*, *>, value: Any?): RealmQuery<E> = equalTo(field, value)
fun <E : RealmModel> RealmQuery<E>.filterBy(field: KProperty1<*, *>, value: Any?): RealmQuery<E> = equalTo(field, value)
fun <E : RealmModel> RealmQuery<E>.filterByDate(field: KProperty1<*, *>, value: Any?): RealmQuery<E> = equalTo(field, value)

// ---- results ----

fun RealmQuery<*>.exists(): Boolean = count() > 0L
fun RealmQuery<*>.hasResults(): Boolean = count() > 0L
fun <E : RealmModel> RealmQuery<E>.firstOrNull(): E? = findFirst()
fun <E : RealmModel> RealmQuery<E>.findList(): List<E> = ArrayList(findAll())
fun <E : RealmModel> RealmQuery<E>.toList(): List<E> = ArrayList(findAll())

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

fun RealmModel.requireValid() = ensureValid()

// ---- Realm instances: each form runs its block and closes the Realm afterwards ----

fun realmInstance(): Realm = Realm.getDefaultInstance()

inline fun <T> Realm.useOnceFor(block: Realm.() -> T): T = try { block() } finally { close() }
inline fun <T> Realm.withRealm(block: (Realm) -> T): T = try { block(this) } finally { close() }
inline fun <T> Realm.execute(block: (Realm) -> T): T = withRealm(block)
inline fun <T> Realm.runWithRealm(block: (Realm) -> T): T = withRealm(block)
inline fun <T> Realm.runQuery(block: (Realm) -> T): T = withRealm(block)
inline fun <T> Realm.read(block: (Realm) -> T): T = withRealm(block)
