package app.deeplink

/**
 * A screen that runs the actions [NavigationPayloadProcessor] builds from notification payloads.
 */
interface NavigationActionHandler {
    fun handleAction(action: QueuedAction)
}
