package app.timeclock

import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User

/** Classe de dados de passagem. */
data class IndividualTimeclockData(
    val user: User,
    val timelog: Timelog?,
    /** Foto do funcionário (se houver). */
    val employeePhoto: FileRecord?,
    val userPhotos: List<FileRecord>,
    val initialShiftSeconds: Int,
    val initialLunchSeconds: Int,
    val lunchInProgress: Boolean
)
