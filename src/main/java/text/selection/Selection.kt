/*
 * Pairs a start and an end anchor with a handlesCrossed flag that defaults to false.
 */
package text.selection

data class Selection(val start: AnchorInfo, val end: AnchorInfo, val handlesCrossed: Boolean = false)
