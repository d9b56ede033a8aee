/*
 * Orders strings so that digit runs compare by numeric value rather than character by character.
 * compare walks both strings in step, cuts each into alternating digit and non-digit chunks with
 * nextChunk, and decides on the first chunk pair that differs.
 */
package app.actions

class JobSortKeyHolder : Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        val aStringLength = s1.length
        val bStringLength = s2.length

        var aPos = 0
        var bPos = 0
        while (aPos < aStringLength && bPos < bStringLength) {
            // Get a chunk containing only digits or only non-digits
            val aStringFragment: String = nextChunk(aStringLength, aPos, s1)
            aPos += aStringFragment.length
            val bStringFragment: String = nextChunk(bStringLength, bPos, s2)
            bPos += bStringFragment.length

            // Digit chunks compare as numbers: the longer chunk is larger,
            // chunks of equal length are compared digit by digit
            val fragmentsAreBothNumbers = isDigit(aStringFragment[0])
                    && isDigit(bStringFragment[0])
            // Example: "a10" vs "a9" ties on "a", then "10" (length 2) beats "9" (length 1),
            // giving 1. Leading zeros count toward length, so "007" sorts after "7". A digit chunk
            // against a text chunk uses String.compareTo.
            var result =
                if (fragmentsAreBothNumbers
                ) aStringFragment.length - bStringFragment.length
                else aStringFragment.compareTo(bStringFragment)
            if (fragmentsAreBothNumbers && result == 0) {
                for (i in aStringFragment.indices) {
                    result = aStringFragment[i] - bStringFragment[i]
                    if (result != 0) return result
                }
            }

            if (result != 0) return result
        }

        // All compared chunks were equal, so the shorter string sorts first and equal lengths give
        // 0.
        return aStringLength - bStringLength
    }

    companion object {
        /**
         * Requires start < end, since it always reads the character at start; compare only calls
         * it while a position is left.
         */
        fun nextChunk(end: Int, start: Int, string: String): String {
            val chunk = StringBuilder()
            chunk.append(string[start])
            var pos = start + 1

            if (isDigit(string[start])) {
                while (pos < end && isDigit(string[pos])) {
                    chunk.append(string[pos])
                    pos++
                }
            } else {
                while (pos < end && !isDigit(string[pos])) {
                    chunk.append(string[pos])
                    pos++
                }
            }

            return chunk.toString()
        }

        fun isDigit(c: Char): Boolean {
            // Only ASCII '0' to '9' count, because ':' comes right after '9'; other Unicode digits
            // are treated as text.
            return '0' <= c && c < ':'
        }
    }
}
