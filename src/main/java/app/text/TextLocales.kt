package app.text

import android.os.LocaleList
import android.text.style.LocaleSpan
import l1.AndroidLocale
import l1.BaseRealm
import m1.DateFieldRef

object TextLocales {
    /** Get an Android LocaleSpan that holds every locale in the set of Locales */
    fun toLocaleSpan(realm: BaseRealm): Any {
        // The realm's locale order is kept. Each platform locale is cast to AndroidLocale, so any
        // other type throws ClassCastException.
        return LocaleSpan(LocaleList(*realm.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
    }

    /** Sets the paint's text locales to every locale in the set of Locales */
    fun applyTextLocales(paint: DateFieldRef, realm: BaseRealm) {
        paint.setTextLocales(
            LocaleList(
                *realm.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
            )
        )
    }
}
