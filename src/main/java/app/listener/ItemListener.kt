package app.listener

/**
 * Listener held by [app.config.Configuration2]; it takes part in that class's equality only.
 */
interface ItemListener
