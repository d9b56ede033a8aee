/*
 * Extensions over Realm queries that read results as detached copies and register each copy
 * through registerRealmIdRemapHandler, which acts only on AlritorModel instances.
 * findAllAndRegister and findFirstAndRegister open a temporary transaction when none is active and
 * cancel it afterwards, leaving any outer transaction untouched. Most other finders and alias
 * functions route through these two. addEqualTo sends a value to the matching typed equalTo
 * overload, maps null to isNull, and reports unsupported types instead of throwing.
 */
package app.util2

import app.analytics.ErrorReporter
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.util.Date
import kotlin.reflect.KProperty1

fun <E> RealmQuery<E>.addPropertyEqualTo(field: KProperty1<*, *>, value: Any?): RealmQuery<E> {
    return addEqualTo(field.name, value)
}

inline fun <R : RealmObject, reified T> RealmQuery<R>.array(prop: KProperty1<R, T?>): Array<T?> {
    // Properties are read from detached copies, and null values stay as nulls in the array.
    return this.findAllAndRegister().map { prop.get(it) }.toTypedArray()
}

inline fun <R : RealmObject, reified T> RealmQuery<R>.arrayWithoutNulls(prop: KProperty1<R, T?>): Array<T> {

    return this.findAllAndRegister().map { prop.get(it) }.filterNotNull().toTypedArray()
}

fun RealmQuery<*>.hasResult(): Boolean {
    // findFirst only tests for a match here; nothing is copied or registered.
    return findFirst() != null
}

fun RealmQuery<*>.isEmpty(): Boolean {
    return findFirst() == null
}

inline fun <reified T : RealmObject> Realm.byId(id: Int): T {
    // Matches the field named "id". When no row has that id, it throws RealmObjectMissingException
    // naming the class and id.
    return where(T::class.java).equalTo("id", id).findFirstAndRegister()
        ?.apply { registerRealmIdRemapHandler() }
        ?: throw RealmObjectMissingException(T::class.java, "id #$id")
}

inline fun <reified T : RealmObject> Realm.optById(id: Int?): T? {
    val query = where(T::class.java)
    // A null id returns null without running the query.
    return if (id != null) (query.equalTo("id", id).findFirstAndRegister()?.apply { registerRealmIdRemapHandler() }) else null
}

fun openCacheRealm(): Realm {
    return Realm.getInstance(AlritorApplication.cacheRealm)
}

/**
 * The realm is closed whether fn returns or throws, so managed objects read inside fn must not be
 * used afterwards. Detached copies from the register finders can still be used.
 */
fun <T> Realm.useRealm(fn: (Realm) -> T): T {
    try {
        return fn(this)
    } finally {
        close()
    }
}

fun RealmObject.registerRealmIdRemapHandler() {
    if (this is AlritorModel<*>) {
        registerWithIdRemapHandler()
    }
}

@Suppress("UNCHECKED_CAST")
fun <R : RealmObject> RealmQuery<R>.findAllAndRegister(): ArrayList<R> {
    // We're going to start a realm transaction if one isn't already started.
    var wasInTransaction = true
    if (!realm.isInTransaction) {
        wasInTransaction = false
        realm.beginTransaction()
    }
    // copyFromRealm gives unmanaged copies that outlive the realm and the transaction. The cast
    // relies on it returning an ArrayList.
    val arrayList = realm.copyFromRealm(findAll()) as ArrayList<R>
    arrayList.forEach { obj -> obj.registerRealmIdRemapHandler() }
    if (!wasInTransaction) {
        // The transaction is cancelled rather than committed, so nothing is written.
        realm.cancelTransaction()
    }
    return arrayList
}

fun <R : RealmObject> RealmQuery<R>.findFirstAndRegister(): R? {
    var wasInTransaction = true
    if (!realm.isInTransaction) {
        wasInTransaction = false
        realm.beginTransaction()
    }
    // findFirst yields the live result, and copyFromRealm turns it into the detached copy that is
    // registered and returned.
    val unmanagedInstance = findFirst()
    val managedInstance = unmanagedInstance?.let {
        val managed = realm.copyFromRealm(unmanagedInstance)
        managed.registerRealmIdRemapHandler()
        managed
    }
    if (!wasInTransaction) {
        realm.cancelTransaction()
    }
    return managedInstance
}

fun <E> RealmQuery<E>.addEqualTo(name: String, value: Any?): RealmQuery<E> {
    // An Int selects the Int overload and null becomes isNull. A value such as a List is reported
    // with its text and the field name, and the query is returned without that condition.
    when (value) {
        is String -> equalTo(name, value)
        is Int -> equalTo(name, value)
        is Long -> equalTo(name, value)
        is Short -> equalTo(name, value)
        is Date -> equalTo(name, value)
        is Boolean -> equalTo(name, value)
        is Double -> equalTo(name, value)
        is Float -> equalTo(name, value)
        is Byte -> equalTo(name, value)
        is ByteArray -> equalTo(name, value)
        null -> isNull(name)
        else -> ErrorReporter.reportException(
            "addQueryField", IllegalArgumentException("Unsupported type for Realm query")) {
            this.key("fieldValue", value.toString())
            this.key("fieldName", name)
        }
    }
    return this
}

fun <E : RealmModel> RealmQuery<E>.findFirstOrNull(): E? = findFirst()

fun RealmModel.ensureLoaded() {
    RealmObject.load(this)
}

/**
 * Copies the result references into a plain list; the objects stay managed and are not registered.
 */
fun <E : RealmModel> RealmQuery<E>.findAllList(): List<E> = ArrayList(findAll())

fun <E : RealmModel> RealmQuery<E>.whereEquals(field: KProperty1<*, *>, value: Any?): RealmQuery<E> {
    // Uses the Kotlin property's name as the Realm field name, as addPropertyEqualTo does.
    addEqualTo(field.name, value)
    return this
}

// The same registration under the other names the callers use.
fun RealmModel.register() {
    (this as? RealmObject)?.registerRealmIdRemapHandler()
}

fun RealmModel.markUsed() = register()

fun RealmModel.detach() = register()

fun RealmModel.prepareResult() = register()

@Suppress("UNCHECKED_CAST")
fun <T : RealmObject> RealmQuery<*>.register(): T? = (this as RealmQuery<T>).findFirstAndRegister()

@Suppress("UNCHECKED_CAST")
fun <T : RealmObject> RealmQuery<*>.registerAll(): List<T> = (this as RealmQuery<T>).findAllAndRegister()

fun <R : RealmObject> RealmQuery<R>.findAllCopy(): List<R> = findAllAndRegister()

fun <R : RealmObject> RealmQuery<R>.findFirstCopy(): R? = findFirstAndRegister()

fun <R : RealmObject> returnAndRegister(query: RealmQuery<R>): List<R> = query.findAllAndRegister()

/** Whether the signed-in user has the web timecard (timecard or timecard production units enabled). */
fun Realm.isWebTimecardEnabled(): Boolean =
    where(User::class.java).equalTo("id", UserSession.userId).findFirst()
        ?.let { it.enable_timecard || it.enable_timecard_production_units } ?: false
