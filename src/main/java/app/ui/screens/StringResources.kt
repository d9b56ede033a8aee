package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/**
 * The app's strings by resource id, for the compiled composable classes, which hold the composer
 * (`stringResource(composer, id)`); composables call Compose's stringResource.
 */
object StringResources {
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

/** The string [id], for the compiled composable classes that hold the composer. */
fun stringResource(composer: Composer, id: Int): String = StringResources.get(composer, id)
