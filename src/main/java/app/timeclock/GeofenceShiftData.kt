package app.timeclock

import com.alritor.crewtracksandroid.models.unsynced.Coordinates

/**
 * Classe de dados para passar informações sobre a localização da operação, bem como sobre o usuário.
 */
data class GeofenceShiftData(
    // Informações sobre o trabalho associado à operação de batida.
    val jobName: String?,
    val jobAddress: String?,
    val jobCoordinates: Coordinates?,
    val jobGeofenceSize: Int?,

    // Identificação do usuário que realizou a operação de batida.
    val employeeName: String,
    val punchedByName: String?,
    val deviceId: Int?,

    // Detalhes da hora e localização da batida.
    val punchDate: String,
    val punchTime: String,
    val originalPunchTime: String?,
    val forClockIn: Boolean,
    val timePunchCoordinates: Coordinates?,
    val timePunchAccuracy: Double?,
    val outsideGeofenceExplanation: String?,
    val distanceFromGeofence: Double?,

    // Preferência do usuário sobre o uso do sistema métrico (km) ou imperial (milhas).
    val useKm: Boolean,
)
