package com.alritor.crewtracksandroid.activities.dialogs

/**
 * Adds no members of its own; subclasses get the realm, analytics and synchronizer locking
 * behaviour from AlritorDialog.
 */
abstract class AlritorActivityDialog : AlritorDialog()
