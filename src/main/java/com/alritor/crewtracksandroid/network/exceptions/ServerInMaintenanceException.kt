/*
 * ServerErrorException subtype that always has a null message and no cause.
 */
package com.alritor.crewtracksandroid.network.exceptions

class ServerInMaintenanceException: ServerErrorException(null)
