/*
 * Pairs a job item id with the number of seconds allocated to it.
 */
package app.schedule2

data class AllocationData(val jobItemId: Int, val secondsAllocated: Int)
