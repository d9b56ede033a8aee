/*
 * A fragment that shows a schedule's jobs, each with its notes, and lets the user edit notes, take
 * or import photos and preview them. renderContent collects the jobs and loading flags from the
 * view model and passes them to NoteList, which nests NoteItem, NoteRow, AuthorHeader, NotePhoto,
 * NoteDetails and PhotoGrid. Taps on these call back into the fragment's editNote,
 * takePhotoForNote and importPhotos. Photo taking may first go through a location permission loop
 * that counts denials in fragment state. onStart can reopen a note editor from fragment arguments
 * or from values saved in shared preferences.
 */
package com.alritor.crewtracksandroid.ui.notes

import compose.compose
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.media.session.LocationPermissions
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import cards.ContentCard
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.Schedule
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import androidx.compose.material3.HorizontalDivider
import components.PageColumn
import androidx.compose.material3.VerticalDivider
import io.realm.kotlin.load
import java.text.DateFormat
import java.util.Date
import app.picker.JobPhaseMultiselectDialog
import kotlin.math.ceil
import kotlin.math.floor
import modifiers.clickableIf
import app.notes.ui.EditNoteDialog
import app.notes.ui.JobNoteData
import app.notes.ui.NoteData
import app.notes.ui.NoteEditDialog
import app.notes.ui.NoteActionHandler
import app.notes.ui.NoteLockStatus
import app.notes.ui.ScheduleJobsViewModel
import app.ui.compose.AlritorPageFragment
import app.sync.ModelInstanceTracker
import app.featureflags.AppState
import app.theme.ButtonLabels
import app.theme.ThemeColors
import app.ui2.ImageThumbnail
import app.dialog.PhotoPreviewDialog
import app.sync.CallbackDispatcher
import widgets.Section
import app.camera.CloseLambda
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

/**
 * Hosts both the composable UI and the Android plumbing it needs: activity result launchers,
 * permission prompts and dialogs.
 */
class NotesPage : AlritorPageFragment() {

    /**
     * Registered in onCreate; launching it before then is not possible, so importPhotos depends on
     * that registration.
     */
    lateinit var getContent: ActivityResultLauncher<String>
    /**
     * Set by importPhotos just before the gallery opens and read back in the gallery result
     * callback; null means the imported photos are not tied to an existing note.
     */
    private var importNoteRef: ModelInstanceTracker<Note>? = null
    /**
     * Job id for the pending gallery import, paired with importNoteRef.
     */
    private var importJobId: Int? = null
    /**
     * Counts location denials in a row; onPermissionResultCallback resets it only after the
     * rationale dialog closes.
     */
    private var deniedCount = 0

    override val model: ScheduleJobsViewModel by viewModels()

    /**
     * Default-length date with short time; AuthorHeader uses it for note timestamps.
     */
    private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.SHORT)

    fun addJobs() {
        JobPhaseMultiselectDialog(ctActivity).show(ctActivity)
    }

    /**
     * The launcher callback cannot take arguments, so the target note and job are stored in fields
     * first and must be set before launch.
     */
    fun importPhotos(note: Note?, job: Job) {
        importNoteRef = if (note != null) ModelInstanceTracker(Note::class, note.id) else null
        importJobId = job.id
        getContent.launch("image/*")
    }

    /**
     * With the feature flag on, the newer dialog needs the selected schedule; if there is none,
     * the elvis return leaves without showing anything. Otherwise the older dialog gets its inputs
     * through a Bundle, and only the keys with values are put in it.
     */
    fun editNote(note: Note?, job: Job, text: String? = null) {
        if (FeatureFlag.newEditNoteDialog.value) {
            val dialog = EditNoteDialog(
                ctActivity, note, job,
                AppState.selectedSchedule?.id ?: return, text,
                ctActivity.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
            )
            dialog.show(ctActivity)
        } else {
            val dialog = NoteEditDialog()
            val arguments = Bundle()
            if (text != null)
                arguments.putString("noteText", text)
            if (note != null)
                arguments.putInt("note_id", note.id)
            arguments.putInt("job_id", job.id)
            dialog.arguments = arguments
            dialog.showDialog()
        }
    }

    /**
     * Resolves ids to loaded Realm objects before calling the object overload. A null noteId opens
     * the editor for a new note. If the job is not found, nothing opens, even when the note
     * exists.
     */
    private fun editNote(noteId: Int?, jobId: Int, text: String? = null) {
        val model = model
        val job = model.realm.where(Job::class.java)
            .equalTo("id", jobId)
            .findFirst()
            ?.apply { load() }
        val noteQuery = model.realm.where(Note::class.java)
        val note = if (noteId == null) null else {
            noteQuery
                .equalTo("id", noteId)
                .findFirst()
                ?.apply { load() }
        }
        if (job != null)
            editNote(note, job, text)
    }

    /**
     * JobLocked gives a title plus text formatted with the job title and status, with "<?>" in
     * place of a null status. Every other state, Unlocked included, gets a second fixed pair of
     * strings; callers decide whether to show it.
     */
    fun lockedMessage(lockState: NoteLockStatus, job: JobNoteData): ButtonLabels {
        return if (lockState == NoteLockStatus.JobLocked) {
            ButtonLabels(
                getString(2131952071),
                getString(2131952070, job.jobTitle, job.status ?: "<?>")
            )
        } else {
            ButtonLabels(getString(2131953242), getString(2131952986))
        }
    }

    /**
     * Prompts only when fine location is missing. It shows the rationale first when the system
     * asks for it. Both paths request coarse and fine together and send the result to
     * onPermissionResultCallback along with onGranted.
     */
    private fun ensureLocationPermission(onGranted: () -> Unit) {
        if (!LocationPermissions.hasFineLocationPermission(requireContext())) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationPermissions.showPermissionRationale(requireContext(), false) {
                    launchPermissionRequest(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) { permissions ->
                        onPermissionResultCallback(permissions, onGranted)
                    }
                }
            } else {
                launchPermissionRequest(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) { permissions ->
                    onPermissionResultCallback(permissions, onGranted)
                }
            }
        }
        LocationPermissions.isLocationEnabled(requireContext())
    }

    /**
     * Only the fine location entry decides the outcome; a result map without it (null) does
     * nothing.
     */
    fun onPermissionResultCallback(permissions: Map<String, Boolean>, onGranted: (() -> Unit)? = null) {
        val fineGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION]
        when (fineGranted) {
            true -> {
                Log.d("NotesFragment", "Location permission granted")
                // The callback is queued on the activity's pendingTasks rather than run inline.
                onGranted?.let { ctActivity.pendingTasks.add(it) }
            }

            false -> {
                Log.d("NotesFragment", "Location permission denied")
                // After repeated denials stop asking and show the rationale dialog instead
                if (deniedCount++ >= 2) {
                    LocationPermissions.showPermissionRationale(requireContext(), false) {
                        deniedCount = 0
                    }
                } else {
                    ensureLocationPermission { onGranted?.invoke() }
                }
            }

            null -> {}
        }
    }

    /**
     * When photos should carry a location, the camera opens only if fine location is granted and
     * at least one of the GPS or network providers is on. Otherwise the permission flow runs with
     * a callback that retries this method, and this call returns.
     */
    fun takePhotoForNote(note: Note?, job: Job) {
        if (model.attachLocation.value) {
            val context = requireContext()
            var locationReady = false
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val locationManager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager

                if (locationManager != null) {
                    // isProviderEnabled can throw, so any exception counts as the provider being
                    // off.
                    val gpsEnabled = try {
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    } catch (ex: Exception) {
                        false
                    }
                    val networkEnabled = try {
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    } catch (ex: Exception) {
                        false
                    }

                    // If any location provider is enabled, skip permission prompt
                    locationReady = gpsEnabled || networkEnabled
                }
            }

            if (!locationReady) {
                ensureLocationPermission {
                    takePhotoForNote(note, job)
                }
                return
            }
        }

        // captureLocation repeats the view model flag, so the location check above only applies
        // when the camera will record one.
        ctActivity.openCamera(
            getString(2131951766, job.code),
            { bitmap -> CallbackDispatcher(13, this, note, job).invoke(bitmap) },
            showPhotosSection = true,
            captureLocation = model.attachLocation.value
        )
    }

    @Composable
    override fun renderContent() {
        // Initial values let the first frame draw an empty, not-loading list before the flows
        // emit.
        val jobs by model.jobs.collectAsState(emptyList())
        val isLoading by model.isLoading.collectAsState(false)
        NoteList(jobs, isLoading)
    }

    /**
     * A null schedule, or one with notes turned off, is rejected.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.notesFeatureEnabled ?: false
    }

    /**
     * Both launchers are registered before super.onCreate so they exist before the fragment
     * reaches STARTED, as the Activity Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        registerPermissionLauncher()
        getContent = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            model.addPhoto(uri, importNoteRef, importJobId)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Bundle.getInt returns 0 for a missing key, so 0 is treated as "no id". A note id wins
        // over a job id, and either one wins over the saved preferences.
        val noteId = arguments?.getInt("note_id")
        if (noteId != null && noteId != 0) {
            val model = model
            val note = model.realm.where(Note::class.java)
                .equalTo("id", noteId)
                .findFirst()
                ?.apply { load() }
            // The note is loaded only to find its job; the edit call below loads both again by id.
            val jobId = note?.job_id
            val jobQuery = model.realm.where(Job::class.java)
            val job = if (jobId == null) null else {
                jobQuery
                    .equalTo("id", jobId)
                    .findFirst()
                    ?.apply { load() }
            }
            if (job != null)
                editNote(noteId, job.id)
            return
        }

        val jobId = arguments?.getInt("job_id")
        if (jobId != null && jobId != 0) {
            editNote(null, jobId)
            return
        }

        val preferences = ctActivity.getSharedPreferences(
            getString(R.string.preference_file_key),
            Context.MODE_PRIVATE,
        )
        // -1 marks a missing entry. The editor reopens only when both a job and a schedule id were
        // saved. The note id is passed as is, even when it is -1.
        val postNoteId = preferences.getInt("noteId", -1)
        val postScheduleId = preferences.getInt("noteScheduleId", -1)
        val postText = preferences.getString("noteText", "").toString()
        val postJobId = preferences.getInt("jobId", -1)
        if (postJobId != -1 && postScheduleId != -1)
            editNote(postNoteId, postJobId, postText)
    }

    @Composable
    fun NoteItem(data: JobNoteData) {
        Section(data.jobTitle, data.jobCode) {
            BoxWithConstraints {
                // The available width in dp, as a plain float, is passed down so rows and photo
                // grids size themselves from it.
                val cellWidth = maxWidth.value
                Column {
                    data.notes.forEach { note ->
                        NoteRow(note, data, cellWidth)
                    }
                }
            }
            // The add-note button appears only when the job data allows new notes.
            if (data.newNoteEnabled) ButtonWithStringRes(onClick = CloseLambda(25, this, data), modifier = Modifier.fillMaxWidth().padding(16.dp), textRes = R.string.add_note, color = ButtonColor.Green)
        }
    }

    @Composable
    fun NoteRow(
        data: NoteData,
        job: JobNoteData,
        cellWidth: Float
    ) {
        Column {
            AuthorHeader(data.authorName ?: stringResource(2131953322), data.date)
            HorizontalDivider(color = ThemeColors.divider)
            // Wider than 500dp puts text and details side by side with equal weights, so details
            // get half the width for the photo grid. For example, 600 gives 300, which is 3 photo
            // columns. Narrower cells stack them using the full width.
            if (cellWidth > 500f) {
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    NotePhoto(data, job, modifier = Modifier.weight(1f))
                    VerticalDivider(color = ThemeColors.divider)
                    val detailsWidth = cellWidth / 2
                    NoteDetails(data, job, cellWidth = detailsWidth, modifier = Modifier.weight(1f).fillMaxHeight())
                }
            } else {
                Column {
                    NotePhoto(data, job)
                    HorizontalDivider(color = ThemeColors.divider)
                    NoteDetails(data, job, cellWidth = cellWidth)
                }
            }
            HorizontalDivider()
        }
    }

    /** [AuthorHeader] in its compiled form (DispatchLambda's restart); a null modifier is the default one. */
    fun AuthorLine(author: String, date: Date?, modifier: Modifier?, composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer.compose { AuthorHeader(author, date, modifier ?: Modifier) }

    /** A note's text cell ([NotePhoto]) in its compiled form (ComposeBlockLambda's restart). */
    fun thumb(data: NoteData, job: JobNoteData, modifier: Modifier?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        composer.compose { NotePhoto(data, job, modifier ?: Modifier) }

    @Composable
    fun AuthorHeader(
        author: String,
        date: Date?,
        modifier: Modifier = Modifier
    ) {
        // SpaceBetween pushes author and date to opposite edges; FlowRow wraps the date onto a new
        // line when both do not fit.
        FlowRow(
            modifier = Modifier.background(ThemeColors.surface).fillMaxWidth().padding(8.dp),
            mainAxisAlignment = MainAxisAlignment.SpaceBetween
        ) {
            Text(author)
            // A note with no date shows only the author.
            if (date != null)
                Text(dateFormat.format(date))
        }
    }

    @Composable
    fun NoteDetails(
        data: NoteData,
        job: JobNoteData,
        cellWidth: Float,
        modifier: Modifier = Modifier
    ) {
        // The message is built for every state but shown only for JobLocked below.
        val message = lockedMessage(data.lockStatus, job)
        Column(modifier.background(ThemeColors.card)) {
            val lockState = data.lockStatus
            // Photo swiping in the preview is enabled only for unlocked notes.
            PhotoGrid(data.photos, lockState == NoteLockStatus.Unlocked, cellWidth)
            // Take-photo and gallery buttons appear only for unlocked notes; the numeric argument
            // picks which action the handler runs.
            if (lockState == NoteLockStatus.Unlocked) ButtonWithStringRes(onClick = NoteActionHandler(this@NotesPage, data, job, 1), textRes = R.string.button_take_photo, color = ButtonColor.White)
            if (lockState == NoteLockStatus.Unlocked) ButtonWithStringRes(onClick = NoteActionHandler(this@NotesPage, data, job, 2), textRes = R.string.menu_pick_from_gallery, color = ButtonColor.White)
            // The lock message card explains a job's lock; an editable note has none, and another
            // user's note stays silent (its taps do nothing either).
            if (lockState == NoteLockStatus.JobLocked) {
                ContentCard(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(message.title)
                    Text(message.text)
                }
            }
        }
    }

    @Composable
    fun NotePhoto(
        data: NoteData,
        job: JobNoteData,
        modifier: Modifier = Modifier
    ) {
        // The minimum height keeps an empty note tappable. fillMaxHeight lets it match the details
        // pane in the wide layout's intrinsic-height row.
        Box(
            modifier.background(ThemeColors.card)
                .defaultMinSize(minHeight = 75.dp)
                .fillMaxHeight()
                .clickableIf(data.lockStatus != NoteLockStatus.UserLocked) { editNote(data.note, job.job) }
                .padding(8.dp)
        ) {
            val text = data.text
            // Null or whitespace-only text shows a placeholder string in the theme text color.
            if (text.isNullOrBlank()) {
                Text(stringResource(2131951957), Modifier.fillMaxSize(), color = ThemeColors.text)
            } else {
                Text(text, Modifier.fillMaxSize())
            }
        }
    }

    @Composable
    fun NoteList(data: List<JobNoteData>, isLoading: Boolean) {
        PageColumn {
            // The spinner sits above the list, which still draws whatever jobs are already
            // present.
            if (isLoading)
                CircularProgressIndicator()
            data.forEach { NoteItem(it) }
        }
    }

    // Lays the photos out in rows of fixed-size cells that fit the available width
    @Composable
    fun PhotoGrid(
        photos: List<FileRecord>,
        locationState: Boolean,
        availableWidthDp: Float
    ) {
        // Each cell is the 75dp image plus 8dp padding on both sides, so 91dp. At 400dp that gives
        // floor(400/91) = 4 columns. Six photos then need ceil(6/4) = 2 rows, 182dp tall, and the
        // last two slots become spacers. No photos gives 0 rows and zero height.
        val imageSize = 75f
        val padding = 8f
        val cellSize = 2 * padding + imageSize
        val columns = floor(availableWidthDp / cellSize).toInt()
        val rows = ceil(photos.size.toFloat() / columns).toInt()

        Column(modifier = Modifier.width(availableWidthDp.dp).height((rows * cellSize).dp)) {
            var index = 0
            for (row in 0 until rows) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    for (i in 0 until columns) {
                        // index keeps changing as the loops run. Holding this slot's value in
                        // state lets the click open the preview at this photo rather than at the
                        // final count.
                        val currentIndex = rememberUpdatedState(index)
                        if (index < photos.size) {
                            ImageThumbnail(
                                photos[index].fs_key,
                                Modifier
                                    .clickable {
                                        PhotoPreviewDialog(
                                            ctActivity, photos,
                                            initialPage = currentIndex.value,
                                            canSwipe = locationState,
                                            isPresendable = model.attachLocation.value,
                                        ).show(ctActivity)
                                    }
                                    .padding(padding.dp)
                                    .size(imageSize.dp),
                                imageSize.dp
                            )
                        } else {
                            // Spacers fill the trailing slots so SpaceEvenly spaces a partial last
                            // row like the full ones.
                            Spacer(
                                Modifier
                                    .padding(padding.dp)
                                    .size(imageSize.dp)
                            )
                        }
                        // Incremented for spacer slots too, so index stays equal to row * columns
                        // + i.
                        index++
                    }
                }
            }
        }
    }

    /**
     * Draws a card-colored label with a divider under it.
     */
    @Composable
    fun EmptyState(labelRes: Int) {
        Column(modifier = Modifier.background(ThemeColors.card)) {
            val label = stringResource(labelRes)
            Text(label, modifier = Modifier.padding(16.dp))
            HorizontalDivider()
        }
    }

    companion object
}
