package com.pspdfkit.internal.annotations.actions

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import java.util.Collections

/**
 * Additional actions for annotation. Each action is assigned to a trigger event.
 */
class AdditionalActions @JvmOverloads constructor(initialCapacity: Int = 0) {

    /**
     * Holds at most one action per trigger event; setting another action for the same event
     * replaces the earlier one.
     */
    private val actionsMap: HashMap<AnnotationTriggerEvent, Action>

    /**
     * Sizes the map to the source and copies its entries, so later changes to the passed map are
     * not seen here.
     */
    constructor(map: Map<AnnotationTriggerEvent, Action>) : this(map.size) {
        this.actionsMap.putAll(map)
    }

    /**
     * Returns action assigned to given trigger event. Returns `null` if action is not assigned.
     */
    fun getAction(triggerEvent: AnnotationTriggerEvent): Action? {
        return actionsMap[triggerEvent]
    }

    /**
     * Sets action on given trigger event. Pass `null` as action parameter to remove it.
     */
    fun setAction(triggerEvent: AnnotationTriggerEvent, action: Action?) {
        // A null action clears the event instead of storing null, so getAction returns null only
        // when no action is assigned.
        if (action == null) {
            actionsMap.remove(triggerEvent)
        } else {
            actionsMap[triggerEvent] = action
        }
    }

    override fun hashCode(): Int {
        return actionsMap.hashCode()
    }

    /**
     * Exact class match is required, so a subclass instance never equals an AdditionalActions even
     * with the same actions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != AdditionalActions::class.java) return false
        val actions = other as AdditionalActions?
        return actionsMap == actions!!.actionsMap
    }

    /**
     * Read-only view: callers cannot modify it, but it still reflects later setAction calls.
     */
    fun getAdditionalActionsMap(): Map<AnnotationTriggerEvent, Action> {
        return Collections.unmodifiableMap(actionsMap)
    }

    /**
     * @return true if there are no actions defined.
     */
    fun isEmpty(): Boolean {
        return actionsMap.isEmpty()
    }

    /**
     * @return the number of actions defined.
     */
    fun size(): Int {
        return actionsMap.size
    }

    /**
     * Returns the live entry set, not a copy.
     */
    fun entrySet(): Set<Map.Entry<AnnotationTriggerEvent, Action>> {
        return actionsMap.entries
    }

    init {
        actionsMap = HashMap(initialCapacity)
    }
}
