package app.ui.timecard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the web timecard page: the user context JSON that the page is loaded with, or the
 * string resource of the message shown instead.
 */
class TimecardViewModel : ViewModel() {
    val userContext = MutableStateFlow<String?>(null)
    val errorMessage = MutableStateFlow<Int?>(null)

    /**
     * Fetches the user context (GET users/context) once the user is logged in.
     */
    suspend fun fetchWebUrl() {
        UserContextLauncher(this).run()
    }
}
