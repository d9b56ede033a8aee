/*
 * Renders text with links detected by Linkify, colours those links and handles taps on them. The
 * text first goes through ClickableLinkText and Linkify, and the resulting linkInfos become colour
 * styles and string annotations on an AnnotatedString. Text stores each layout result in
 * remembered state. The tap detector uses that layout to map a tap position to a character offset,
 * finds an annotation there and sends its url to onLinkClick, a dial intent or the uri handler.
 * Taps that arrive before the first layout are ignored.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.util.Linkify
import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.compose2.ClickableLinkText
import app.ui.compose2.UrlSpanMapper
import app.theme.ThemeColors

@Composable
fun LinkifiedText(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color = ThemeColors.LinkColor,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Обработка ссылок
    val spannableString = ClickableLinkText(text).apply {
        // On Q and above web links get their spans from UrlSpanMapper; below that Linkify
        // handles web, email and phone. Phone numbers are added with a "tel:" scheme in both
        // branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Linkify.addLinks(
                this,
                Linkify.WEB_URLS,
                UrlSpanMapper()
            )
            // Обработка телефонных номеров
            Linkify.addLinks(
                this,
                Patterns.PHONE,
                "tel:",
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter
            )
        } else {
            Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
            Linkify.addLinks(
                this,
                Patterns.PHONE,
                "tel:",
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter
            )
        }
    }

    // The link ranges are applied to the same plain text they were found in; for example a link
    // found from 6 until 17 colours exactly those characters.
    val annotatedString = buildAnnotatedString {
        append(text)
        spannableString.linkInfos.forEach { link ->
            addStyle(
                style = SpanStyle(color = linkColor),
                start = link.start,
                end = link.end
            )
            // The url is stored as the annotation tag, and the fixed string "tag" is its value.
            // The tap handler reads link.tag, so swapping the two would dispatch the wrong string.
            addStringAnnotation(
                tag = link.url,
                annotation = "tag",
                start = link.start,
                end = link.end
            )
        }
    }

    // Holds the latest layout so that the tap handler, which runs outside composition, can turn a
    // position into an offset. It stays null until the first layout.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Keyed on the text, enabled and onLinkClick, so the gesture block restarts with the current
    // values whenever any of them change.
    val contentModifier = modifier.then(Modifier.pointerInput(annotatedString, enabled, onLinkClick) {
        detectTapGestures { position ->
            if (!enabled) return@detectTapGestures
            val layoutResult = textLayoutResultState.value ?: return@detectTapGestures
            // getOffsetForPosition gives the character nearest the tap, so a tap just past the end
            // of a line can still land on a link that ends there.
            val offset = layoutResult.getOffsetForPosition(position)
            // The zero-width range offset..offset returns the annotations covering that character.
            // If several overlap, only the first is used; a tap off any link does nothing.
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { link ->
                val url = link.tag
                // A supplied onLinkClick receives every link, tel: ones included. Otherwise tel:
                // urls open the dialer through ACTION_DIAL, which needs no call permission, and
                // all other urls go to the uri handler.
                if (onLinkClick != null) {
                    onLinkClick(url)
                } else if (url.startsWith("tel:")) {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } else {
                    uriHandler.openUri(url)
                }
            }
        }
    })


    // Remembered per onTextLayout so Text gets a stable callback across recompositions. It records
    // the layout for tap handling before passing it on.
    val measurePolicy = remember(onTextLayout) {
        { result: TextLayoutResult ->
            textLayoutResultState.value = result
            onTextLayout(result)
        }
    }

    Text(
        text = annotatedString,
        modifier = contentModifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = measurePolicy,
        style = style
    )
}
