/*
 * Holds a URL with the start and end offsets it spans, and spells out copy, field-by-field
 * equality, hashing and a readable string form.
 */
package app.ui.compose2

class LinkInfo(val url: String, val start: Int, val end: Int) {
    fun copy(url: String = this.url, start: Int = this.start, end: Int = this.end): LinkInfo {
        return LinkInfo(url, start, end)
    }

    /**
     * Equal only when url, start and end all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkInfo) {
            return false
        }
        if (this.url != other.url) {
            return false
        }
        if (this.start != other.start) {
            return false
        }
        return this.end == other.end
    }

    override fun hashCode(): Int {
        // Combines as (url hash * 31 + start) * 31 + end; start 2 and end 5 add 2 * 31 + 5 = 67 to
        // the url hash times 961.
        var hash = this.url.hashCode()
        hash = hash * 31 + this.start.hashCode()
        hash = hash * 31 + this.end.hashCode()
        return hash
    }

    override fun toString(): String {
        return "LinkInfo(url=" + url + ", start=" + start + ", end=" + end + ")"
    }
}
