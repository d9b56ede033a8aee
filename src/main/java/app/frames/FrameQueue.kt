/*
 * Removes overlapping frames from two lists. collectFrames empties the output list, then filters
 * entries and then pending, all under the lock on pending. clearPending empties pending under that
 * same lock. states and removed are scratch lists that removeMarked fills and empties on each
 * non-empty pass.
 */
package app.frames

class FrameQueue private constructor() {

	private val entries = mutableListOf<FrameEntry>()
	private val pending = mutableListOf<FrameEntry>()
	private val states = mutableListOf<FrameEntry>()
	private val removed = mutableListOf<Int>()

	private fun removeMarked(items: MutableList<FrameEntry>) {
		for (index in items.size - 1 downTo 0) {
			// Prepending while walking backwards leaves states in the same order as items.
			states.add(0, items[index])
		}
		if (states.isNotEmpty()) {
			for (index in 0 until states.size) {
				// A frame already marked does not mark its own successor, so from [0-10], [5-15],
				// [12-20] only the middle frame is dropped.
				if (index !in removed) {
					val current = states[index]
					val nextIndex = index + 1
					// Mark the next frame when it starts before the current one ends.
					if (nextIndex < states.size && states[nextIndex].startUs < current.endUs) {
						removed.add(nextIndex)
					}
				}
			}
			// removed holds ascending indices, so removing from the last one keeps the earlier
			// indices valid.
			for (index in removed.size - 1 downTo 0) {
				states.removeAt(removed[index])
			}
			items.clear()
			for (state in states) {
				items.add(state)
			}
			states.clear()
			removed.clear()
		}
	}

	fun clearPending() {
		synchronized(pending) {
			for (index in pending.size - 1 downTo 0) {
				pending.removeAt(index)
			}
		}
	}

	fun collectFrames(laneStartUs: Long, laneEndUs: Long, frameStates: MutableList<FrameState>) {
		synchronized(pending) {
			frameStates.clear()
			removeMarked(entries)
			removeMarked(pending)
		}
	}

	companion object EMPTY

}
