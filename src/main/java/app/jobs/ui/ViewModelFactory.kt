/*
 * Builds one of five view models from an integer type code, constructing each with the same Int
 * argument.
 */
package app.jobs.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pelvirio.PelviRioViewModel2
import app.schedule3.PhaseDetailViewModel
import app.timeclock.TimelogDetailViewModel

// creates the view model selected by type, passing it the argument.
public class ViewModelFactory(val argument: Int, val type: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: ViewModelFactory(42, 2) yields PelviRioViewModel2(42), and any
        // type outside 0 to 3 yields PhaseDetailViewModel.
        return when (type) {
            0 -> CustomerViewModel(argument) as T;
            1 -> ScheduleViewModel(argument) as T;
            2 -> PelviRioViewModel2(argument) as T;
            3 -> TimelogDetailViewModel(argument) as T;
            else -> PhaseDetailViewModel(argument) as T;
        }
    }
}
