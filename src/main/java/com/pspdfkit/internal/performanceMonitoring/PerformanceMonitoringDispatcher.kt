package com.pspdfkit.internal.performanceMonitoring

/** Sends the SDK's timing traces to registered monitors; this app registers none. */
class PerformanceMonitoringDispatcher
