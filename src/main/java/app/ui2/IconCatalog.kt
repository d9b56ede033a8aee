/*
 * Defines Compose functions that each draw one fixed drawable resource as a Material3 Icon, with a
 * tint and usually a size. Each top-level function handles its own drawing. The IconCatalog object
 * repeats each signature and forwards every argument unchanged, and its @JvmStatic members compile
 * to static methods. Icons with a null contentDescription are decorative and are skipped by
 * accessibility services. The others take a string resource, so screen readers announce them.
 */
package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ThemeColors

/**
 * The sizeDp Float becomes Dp through the .dp extension, so the default 30f gives a 30.dp square.
 * The size is appended to the caller's modifier, so a size the caller already set constrains this
 * one.
 */
@Composable
fun SmallIcon(
    modifier: Modifier = Modifier,
    tint: Color = ThemeColors.iconTintAccent,
    sizeDp: Float = 30f,
) {
    // A null contentDescription marks this icon as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_x),
        contentDescription = null,
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

/**
 * Unlike SmallIcon, modifier has no default here, so every caller must pass one.
 */
@Composable
fun MediumIcon(
    modifier: Modifier,
    tint: Color = ThemeColors.iconTintDefault,
    sizeDp: Float = 30f,
) {
    Icon(
        painter = painterResource(R.drawable.ic_x_right),
        contentDescription = null,
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

@Composable
fun LargeIcon(
    modifier: Modifier = Modifier,
    tint: Color = ThemeColors.iconTintMuted,
    sizeDp: Float = 26f,
) {
    Icon(
        painter = painterResource(R.drawable.ic_x_bottom),
        contentDescription = null,
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

/**
 * No parameter has a default, so callers supply the size, tint and modifier each time.
 */
@Composable
fun SizedIcon(sizeDp: Float, tint: Color, modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x_image),
        contentDescription = stringResource(R.string.content_desc_small_icon),
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

/**
 * The size is fixed at 18.dp and the tint comes from the theme, so only the modifier varies. The
 * same holds for SecondaryIcon, TertiaryIcon and TextLabelIcon.
 */
@Composable
fun PrimaryIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x_examples),
        contentDescription = stringResource(R.string.label_default),
        modifier = modifier.size(18.dp),
        tint = ThemeColors.iconTintPrimary,
    )
}

@Composable
fun SecondaryIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x_import),
        contentDescription = stringResource(R.string.label_outlined),
        modifier = modifier.size(18.dp),
        tint = ThemeColors.iconTintSecondary,
    )
}

@Composable
fun TertiaryIcon(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x_exit),
        contentDescription = stringResource(R.string.label_snow),
        modifier = modifier.size(18.dp),
        tint = ThemeColors.iconTintMuted,
    )
}

@Composable
fun TextLabelIcon(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x_hint_custom),
        contentDescription = stringResource(R.string.label_with_icon),
        modifier = modifier.size(18.dp),
        tint = ThemeColors.iconTintDisabled,
    )
}

/**
 * Only sizeDp has a default (24f). Callers must pass a tint.
 */
@Composable
fun IconWithTitle(modifier: Modifier, tint: Color, sizeDp: Float = 24f) {
    Icon(
        painter = painterResource(R.drawable.ic_x_input),
        contentDescription = stringResource(R.string.content_desc_compose),
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

@Composable
fun RotatingIcon(
    expanded: Boolean,
    modifier: Modifier,
    tint: Color = ThemeColors.iconTintDefault,
) {
    // When expanded changes, animateFloatAsState animates from its current angle toward the new
    // target, for example from 0f to 180f. Reading .value during composition recomposes the icon
    // on each frame of that animation. Because no size modifier is applied, the icon keeps the
    // Icon's own default size.
    val rotationDeg = animateFloatAsState(if (expanded) 180f else 0f)
    Icon(
        painter = painterResource(R.drawable.ic_x_expand),
        contentDescription = null,
        modifier = modifier.rotate(rotationDeg.value),
        tint = tint,
    )
}

@Composable
fun AvatarRow(modifier: Modifier = Modifier, tint: Color = ThemeColors.iconTintMuted) {
    // The caller's modifier sizes and places the Box, not the icon. The icon is drawn with a fresh
    // Modifier at a fixed 10 by 18 dp and aligned CenterEnd. It therefore sits at the Box's right
    // edge, centred vertically, whatever size the Box is given.
    Box(modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_x_profile),
            contentDescription = null,
            modifier = Modifier.size(width = 10.dp, height = 18.dp).align(Alignment.CenterEnd),
            tint = tint,
        )
    }
}

@Composable
fun CaptionedIcon(sizeDp: Float, tint: Color, modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x_info),
        contentDescription = stringResource(R.string.symbol_info),
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

@Composable
fun CompactIcon(
    modifier: Modifier,
    tint: Color = ThemeColors.iconTintAccent,
    sizeDp: Float = 30f,
) {
    Icon(
        painter = painterResource(R.drawable.ic_x_offline),
        contentDescription = null,
        modifier = modifier.size(sizeDp.dp),
        tint = tint,
    )
}

@Composable
fun PlainIcon(modifier: Modifier) {
    // No size is applied, so the icon's size comes from the caller's modifier or, if that sets
    // none, from the Icon default.
    Icon(
        painter = painterResource(R.drawable.ic_x_cat),
        contentDescription = stringResource(R.string.symbol_cat),
        modifier = modifier,
        tint = ThemeColors.iconTintMuted,
    )
}

/** The icons above, for the callers that name them through IconCatalog (static for the compiled classes). */
object IconCatalog {
    /**
     * Each wrapper passes every argument explicitly, so its own default values are the ones
     * IconCatalog callers receive. If a top-level default changes, the matching wrapper default
     * must change with it, or the two call paths will render differently.
     */
    @JvmStatic @JvmName("SmallIcon") @Composable
    fun SmallIcon(modifier: Modifier = Modifier, tint: Color = ThemeColors.iconTintAccent, sizeDp: Float = 30f) = app.ui2.SmallIcon(modifier, tint, sizeDp)
    @JvmStatic @JvmName("MediumIcon") @Composable
    fun MediumIcon(modifier: Modifier, tint: Color = ThemeColors.iconTintDefault, sizeDp: Float = 30f) = app.ui2.MediumIcon(modifier, tint, sizeDp)
    @JvmStatic @JvmName("LargeIcon") @Composable
    fun LargeIcon(modifier: Modifier = Modifier, tint: Color = ThemeColors.iconTintMuted, sizeDp: Float = 26f) = app.ui2.LargeIcon(modifier, tint, sizeDp)
    @JvmStatic @JvmName("SizedIcon") @Composable
    fun SizedIcon(sizeDp: Float, tint: Color, modifier: Modifier) = app.ui2.SizedIcon(sizeDp, tint, modifier)
    @JvmStatic @Composable
    fun PrimaryIcon(modifier: Modifier = Modifier) = app.ui2.PrimaryIcon(modifier)
    @JvmStatic @Composable
    fun SecondaryIcon(modifier: Modifier = Modifier) = app.ui2.SecondaryIcon(modifier)
    @JvmStatic @Composable
    fun TertiaryIcon(modifier: Modifier) = app.ui2.TertiaryIcon(modifier)
    @JvmStatic @Composable
    fun TextLabelIcon(modifier: Modifier) = app.ui2.TextLabelIcon(modifier)
    @JvmStatic @JvmName("IconWithTitle") @Composable
    fun IconWithTitle(modifier: Modifier, tint: Color, sizeDp: Float = 24f) = app.ui2.IconWithTitle(modifier, tint, sizeDp)
    @JvmStatic @JvmName("RotatingIcon") @Composable
    fun RotatingIcon(expanded: Boolean, modifier: Modifier, tint: Color = ThemeColors.iconTintDefault) = app.ui2.RotatingIcon(expanded, modifier, tint)
    @JvmStatic @JvmName("AvatarRow") @Composable
    fun AvatarRow(modifier: Modifier = Modifier, tint: Color = ThemeColors.iconTintMuted) = app.ui2.AvatarRow(modifier, tint)
    @JvmStatic @JvmName("CaptionedIcon") @Composable
    fun CaptionedIcon(sizeDp: Float, tint: Color, modifier: Modifier) = app.ui2.CaptionedIcon(sizeDp, tint, modifier)
    @JvmStatic @JvmName("CompactIcon") @Composable
    fun CompactIcon(modifier: Modifier, tint: Color = ThemeColors.iconTintAccent, sizeDp: Float = 30f) = app.ui2.CompactIcon(modifier, tint, sizeDp)
    /**
     * Like every wrapper above, this only forwards to the top-level function of the same name and
     * adds no behaviour.
     */
    @JvmStatic @Composable
    fun PlainIcon(modifier: Modifier) = app.ui2.PlainIcon(modifier)

    /** A chevron pointing to what a tap opens. */
    @JvmStatic @Composable
    fun ChevronIcon(modifier: Modifier) =
        Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, modifier = modifier, tint = ThemeColors.t)
}
