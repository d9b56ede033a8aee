package app.timeclock

import app.dialog.PhotoPreviewDialog
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import java.text.SimpleDateFormat
import java.util.Locale

/** Classe para lidar com a exibição do preview da foto quando um thumbnail é clicado. */
class PhotoViewerClickHandler(
    val enabled: Boolean,

    /** Fragmento que hospeda o relógio de ponto. */
    val timeclockFragment: TimeclockFragment
): (String) -> Unit {
    /**
     * Runs only when enabled is false; an empty entry list returns without opening anything.
     */
    override fun invoke(fsKey: String) {
        // lidar com o evento de clique apenas se a flag estiver desativada
        if(!enabled) {
            // Timelog clock times are seconds, so they are multiplied by 1000 for the formatter.
            val tf = SimpleDateFormat("h:mm a", Locale.getDefault())
            val fHost = timeclockFragment

            val dataRecords = fHost.model.employeeEntries.value ?: return
            val files: List<Map<FileRecord, String>> = dataRecords.map {employeeData->

                // cria um mapa de fotos -> títulos
                employeeData.userPhotos.associateBy(
                    keySelector = { photo ->
                        // chave = fotografia
                        photo
                    },

                    valueTransform = { photo ->
                        // valor = título conforme o tipo da foto (clock-in/clock-out)
                        val typeString = if(photo.type == 0) R.string.preview_photo_clockin else R.string.preview_photo_clockout
                        val timeString = if(photo.type == 0) employeeData.timelog?.clock_in else employeeData.timelog?.clock_out
                        val timeToShow = if(timeString == null) "" else tf.format(timeString.toLong() * 1000)

                        // monta o título com o nome do usuário e o horário
                        fHost.getString(typeString, employeeData.user.display_name, timeToShow)
                    }
                )
            }

            // achata nossos arquivos em um mapa simples
            val combinedList = files.fold(mutableListOf<Map.Entry<FileRecord, String>>()) {l, e->
                l.addAll(e.entries)
                // Entries from every employee are merged; a FileRecord present twice keeps the
                // title of the last one seen.
                l
            }.associate { it.toPair() }

            // separa fotos / títulos
            val photos = combinedList.keys.toMutableList()
            // Keys and values come from the same map in the same order, so photos[i] matches
            // fileNames[i].
            val fileNames = combinedList.values.toList()

            // encontra a posição do arquivo no mapa
            val startPos = photos.indexOfFirst {it.fs_key == fsKey}
            // A key absent from the flattened map means nothing to preview, so the click is
            // ignored.
            if(startPos < 0) return

            // ação clicada, abre o diálogo
            PhotoPreviewDialog(fHost.requireAlritorActivity(), photos, fileNames, startPos, false, true).show(fHost.requireAlritorActivity())
        }
    }
}
