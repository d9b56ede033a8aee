package com.pspdfkit.internal.ui.fonts

import com.pspdfkit.internal.utilities.maybeOfNullable
import android.graphics.Typeface
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.internal.Modules
import com.pspdfkit.ui.fonts.Font
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Drops the last "-" part of the file name, so "Roboto-Bold.ttf" gives "Roboto". A name with no
 * "-" is returned whole, so "Roboto.ttf" gives "Roboto".
 */
fun File.getFontFamilyName(): String {
    // file name without extension and style.
    return getFontName().substringBeforeLast("-")
}

/**
 * Only the last extension is removed, so "Roboto-Bold.ttf" gives "Roboto-Bold".
 */
fun File.getFontName(): String {
    // file name without extension.
    return nameWithoutExtension
}

/**
 * A missing annotation, font name or registered font never causes an error; each resolves to the
 * default annotation font's typeface. That Maybe completes empty when the default font has no
 * default typeface.
 */
fun SystemFontManager.resolveTypefaceForAnnotation(maybeAnnotation: FreeTextAnnotation?): Maybe<Typeface> {
    // First create the fallback Maybe. We can use this for any return below, but at least one place
    // wants to do something more fancy with it.
    val fallback = defaultAnnotationFont.flatMapMaybe { font: Font -> maybeOfNullable(font.defaultTypeface) }

    // In simple cases the font is just the default annotation font.
    if (maybeAnnotation == null) {
        return fallback
    }
    val annotationFontName = maybeAnnotation.fontName ?: return fallback
    val font = getFontByName(annotationFontName)
        ?: getFontByName(annotationFontName.substringBeforeLast("-"))
        ?: return fallback

    // If the registered name doesn't match the annotation we're setting, it probably means we don't
    // have that exact font. This can happen if we can't determine the font family for a given font
    // or multiple fonts all have the same font family. In this case we look for matching files by
    // name. If we don't find a matching file we fall back to the default annotation font.
    if (font.name != annotationFontName) {
        // Compares against file names without extension, so the font name "Roboto-Bold" matches
        // Roboto-Bold.ttf.
        val matchingFile = font.fontFiles.find { it.getFontName() == maybeAnnotation.fontName }
        return matchingFile?.let {
                // Loading from a file does disk IO, so it runs on the IO scheduler, and only once
                // subscribed.
                Maybe.fromCallable { Typeface.createFromFile(it) }
                    .subscribeOn(Modules.getThreading().getIoScheduler(Thread.NORM_PRIORITY))
            } ?: fallback
    }

    val customTypeface = maybeOfNullable(font.defaultTypeface)
    // A registered font with no default typeface still resolves to the default annotation font.
    return customTypeface.switchIfEmpty(fallback)
}

/**
 * The fonts found on the device (in /system/fonts and the given fallback directories), one per font
 * family, looked up by name. Font files are listed once, when first needed.
 */
class SystemFontManager(private val fallbackFontDirectories: List<String>) {

    private val fonts: Map<String, Font> by lazy {
        val files = (listOf(SYSTEM_FONTS_DIRECTORY) + fallbackFontDirectories)
            .flatMap { dir -> File(dir).listFiles()?.toList().orEmpty() }
            .filter { it.isFile && it.extension.lowercase() in FONT_EXTENSIONS }
        files.groupBy { it.getFontFamilyName() }
            .mapValues { (family, familyFiles) -> Font(family, familyFiles) }
    }

    /** The font new free text annotations use: the system's default sans serif. */
    val defaultAnnotationFont: Single<Font> =
        Single.fromCallable { Font(DEFAULT_FONT_NAME, Typeface.SANS_SERIF) }.cache()

    /** The font of the family [name], or null if the device has none. */
    fun getFontByName(name: String): Font? = fonts[name]

    /** The font one of whose files is [fileName] (a path or a file name), or null if the device has none. */
    fun getFontByFileName(fileName: String): Font? =
        File(fileName).name.let { name -> fonts.values.find { font -> font.fontFiles.any { it.name == name } } }

    companion object {
        /** Families that hold no letters (emoji and symbol fonts), which font pickers leave out. */
        fun isBlacklistedFont(family: String): Boolean =
            family.contains("Emoji", ignoreCase = true) || family.contains("Symbol", ignoreCase = true)

        private const val SYSTEM_FONTS_DIRECTORY = "/system/fonts"
        private const val DEFAULT_FONT_NAME = "sans-serif"
        private val FONT_EXTENSIONS = setOf("ttf", "otf", "ttc")
    }
}
