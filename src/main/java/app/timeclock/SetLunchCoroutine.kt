package app.timeclock

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Define o tempo de almoço.
 * @param l: lista de registros de tempo de serviço
 * @param f: Fragmento de contêiner
 * @param lunchTime: tempo de almoço
 */
suspend fun setLunch(l: List<Timelog>, f: ShiftDetailsListFragment, lunchTime: Int, dialog: LoadingDialog){
    // One Realm instance serves the whole loop; each timelog gets its own transaction, so earlier
    // entries stay committed if a later one fails.
    val r = Realm.getDefaultInstance()

    try {
    for (timelog in l) {
        // define o almoço
        f.model
        r.beginTransaction()
        timelog.setLunch(r, lunchTime)
        r.commitTransaction()

        // atualiza o indicador de progresso
        withContext(Dispatchers.Main){loadingProgressCoroutine(dialog)}
    }
    } finally {
        if (r.isInTransaction) r.cancelTransaction()
        r.close()
    }
}

/**
 * The lunch save step of LunchAdjustTask: [setLunch] on each timelog with [durationSeconds],
 * advancing [loading] by one per timelog.
 */
class SetLunchCoroutine(private val timelogs: List<Timelog>, private val fragment: ShiftDetailsListFragment, private val durationSeconds: Int, private val loading: LoadingDialog) {
    suspend operator fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) = setLunch(timelogs, fragment, durationSeconds, loading)
}
