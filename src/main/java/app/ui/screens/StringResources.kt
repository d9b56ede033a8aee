package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/**
 * The app's strings by resource id: inside a composable (`get(id)`, `format(id, args)`), and for the
 * compiled composable classes, which hold the composer (`stringResource(composer, id)`).
 */
object StringResources {
    @Composable
    operator fun get(id: Int, vararg args: Any?): String = LocalContext.current.getString(id, *args)

    @Composable
    fun stringResource(id: Int, vararg args: Any?): String = get(id, *args)

    @Composable
    fun resolve(id: Int, vararg args: Any?): String = get(id, *args)

    @Composable
    fun string(id: Int, vararg args: Any?): String = get(id, *args)

    @Composable
    fun getString(id: Int, vararg args: Any?): String = get(id, *args)

    @Composable
    fun format(id: Int, vararg args: Any?): String = get(id, *args)

    /** The string [id], read through the context that the composition of [composer] provides. */
    @JvmStatic
    fun get(composer: Composer, id: Int): String = context(composer).getString(id)

    /** The same, for compiled callers holding the composer as nullable. */
    @JvmName("getOrThrow")
    fun get(composer: Composer?, id: Int): String = get(composer!!, id)

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = get(composer, id)

    @JvmStatic
    fun string(composer: Composer, id: Int): String = get(composer, id)

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = get(composer, id)

    /** The string [id] formatted with [formatArgs], for the compiled composable classes (ui's stringResource(id, formatArgs)). */
    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<Any>, composer: Composer): String = context(composer).getString(id, *formatArgs)

    private fun context(composer: Composer): Context = composer.currentCompositionLocalMap[LocalContext]
}

/** The string [id] formatted with [args] (StringResources.get), for composables. */
@Composable
fun stringResource(id: Int, vararg args: Any?): String = StringResources.get(id, *args)

/** The string [id], for the compiled composable classes that hold the composer. */
fun stringResource(composer: Composer, id: Int): String = StringResources.get(composer, id)

/** The string [id] formatted with [args], for composables. */
@Composable
fun localizedString(id: Int, vararg args: Any?): String = StringResources.get(id, *args)

/** The string [id], for composables (the geofence map text). */
@Composable
fun stringOf(id: Int): String = StringResources.get(id)
