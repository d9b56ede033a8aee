// Stand-in for the PSPDFKit SDK's com.pspdfkit.datastructures.Range (a start position and a length).
package com.pspdfkit.datastructures;

public class Range {
    private final int startPosition;
    private final int length;

    public Range(int startPosition, int length) {
        if (startPosition < 0 || length < 0) throw new IllegalArgumentException("Range start and length must be >= 0.");
        this.startPosition = startPosition;
        this.length = length;
    }

    public int getStartPosition() { return startPosition; }
    public int getLength() { return length; }
    public int getEndPosition() { return startPosition + length; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Range)) return false;
        Range r = (Range) o;
        return startPosition == r.startPosition && length == r.length;
    }

    @Override public int hashCode() { return 31 * startPosition + length; }
}
