package app.ui.compose2

import android.text.SpannableString
import android.text.style.URLSpan

class ClickableLinkText(source: CharSequence) : SpannableString(source) {

    // Every span set on this text, kept so that the link spans can be listed later
    val linkSpans = mutableListOf<TypedTriple>()

    /**
     * Rebuilt on every read from the recorded spans, keeping only URL spans with their start and
     * end.
     */
    val linkInfos: List<LinkInfo>
        get() = linkSpans
            .filter { it.x is URLSpan }
            .map { LinkInfo((it.x as URLSpan).url, it.y, it.z) }

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        // Drops every recorded entry for this span, so a span set twice is fully forgotten.
        linkSpans.removeAll { it.x == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        // Recorded after the base call; setting the same span again replaces its earlier entry.
        linkSpans.removeAll { it.x == what }
        linkSpans.add(TypedTriple(what, start, end))
    }

    companion object

}
