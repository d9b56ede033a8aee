package files

import android.location.Location
import com.alritor.crewtracksandroid.models.FileRecord
import io.realm.Realm

/** Stores where a photo was taken on its file record (location JSON and accuracy, synced as updates). */
fun saveFileRecordLocation(record: FileRecord, location: Location) {
    val recordId = record.id
    val realm = Realm.getDefaultInstance()
    try {
        val stored = realm.where(FileRecord::class.java).equalTo("id", recordId).findFirst() ?: return
        realm.beginTransaction()
        stored.updateLocationData(location, realm)
        realm.commitTransaction()
    } finally {
        realm.close()
    }
}
