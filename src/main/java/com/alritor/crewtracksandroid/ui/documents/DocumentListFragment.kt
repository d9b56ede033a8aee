/*
 * Shows the documents of a folder tree that FolderBrowserViewModel holds, built with Compose. The
 * screen has an animated list of the current folder's rows, a shimmering placeholder until a node
 * exists, and a bar at the bottom to show or hide hidden folders. The fragment's arguments seed
 * the view model, and an "edit" argument opens a document and its submission when the fragment
 * starts. While resumed, back pops the view model's navigation stack, and commands under the
 * "documentList" key can jump to a document by id. Each row shows its node's download state as a
 * spinner, a progress ring or a type icon, and non-folder rows carry a context menu.
 */
package com.alritor.crewtracksandroid.ui.documents

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.Schedule
import app.realm.load
import app.effects.shimmerEffect
import app.ui.compose3.FolderNode
import app.ui.compose3.FolderBrowserViewModel
import app.ui.compose3.FolderBrowserViewModelFactory
import app.ui.compose3.NodeType
import app.schedule.ui.shimmer
import app.documents.DocumentCache
import components.ScreenSetup
import app.theme.ThemeColors.accent as AccentColor
import app.theme.ThemeColors.divider as DividerColor
import app.theme.ThemeColors.disabled as HiddenTextColor
import app.theme.ThemeColors.iconTintMuted as MutedColor
import app.theme.PrimaryColor
import app.theme.ThemeColors.surface as SurfaceColor
import app.ui.compose2.slideSpec
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composer
import compose.compose

/**
 * The lifecycle steps work together: onResume installs the back and command handlers, onStart uses
 * the launch arguments and then drops them, and onStop removes the handlers.
 */
class DocumentListFragment : DocumentContextMenuHandlerFragment() {

    /**
     * The factory reads the four optional ids from the arguments, which must still be present at
     * that point. If the fragment has already started, it then clears the arguments at once;
     * otherwise it sets the flag that makes onStart clear them. Either way, the "edit" branch in
     * onStart does not run again after the view model has consumed the arguments.
     */
    private val viewModel by viewModels<FolderBrowserViewModel>(
        ownerProducer = { this },
        factoryProducer = { FolderBrowserViewModelFactory(arguments?.getOptionalInt("folder_id"), arguments?.getOptionalInt("document_id"), arguments?.getOptionalInt("submission_id"), arguments?.getOptionalInt("model_map_id")).also { clearArgsOnStart = true; if (started) arguments = null } }
    )

    override val model: FolderBrowserViewModel
        get() = viewModel

    /**
     * Set true in the first onStart and never reset, so a view model created later clears the
     * arguments itself.
     */
    private var started: Boolean = false
    /**
     * Set only when the view model factory runs.
     */
    private var clearArgsOnStart: Boolean = false

    /**
     * A null schedule, or one without the feature flag, gives false.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean = schedule?.documentsFeatureEnabled == true

    override fun onResume() {
        // Registered in onResume and removed in onStop under the same "documentList" key. Commands
        // only reach this fragment while it is at least started.
        // Back goes to the folder shown before, while there is one (the back handling of DocumentListLambda2).
        alritorActivity().setActionCallback(this) {
            // The lambda returns whether the stack had an entry. An empty stack navigates nowhere
            // and yields false.
            model.navigationStack.isNotEmpty().also { if (it) model.navigateToPath(model.navigationStack.pop()) }
        }
        alritorActivity().registerCallback("documentList") { _, args ->
            val command = args.getString(FragmentCallback.COMMAND_FIELD, FragmentCallback.COMMAND_NONE)
            // Any other command, or a bundle with no command (read as COMMAND_NONE), is ignored.
            when (command) {
                FragmentCallback.COMMAND_SET_CONTENT_FRAGMENT_ARGS -> {
                    val documentId = args.getOptionalInt("document_id")
                    Log.d("DocumentListFragment", "Got document id $documentId")
                    val auto = args.getBoolean("auto", false)
                    // Only an id that comes with auto=true opens a document; an id alone is only
                    // logged.
                    if (documentId != null) {
                        if (auto) {
                            openDocumentById(documentId)
                            // Both keys are removed from the received bundle after the document is
                            // opened.
                            args.remove("document_id")
                            args.remove("auto")
                        }
                    }
                }
            }
        }
        super.onResume()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so containsKey is what tells an absent id (null)
     * from a stored 0.
     */
    private fun Bundle.getOptionalInt(key: String) = if (containsKey(key)) getInt(key) else null


    override fun onStart() {
        super.onStart()

        // The arguments are checked on every onStart while they still exist; the clearing below
        // stops this from repeating.
        arguments?.let {
            if (it.getBoolean("edit", false)) {
                // Here a missing id becomes 0 through getInt, unlike with getOptionalInt.
                val documentId = arguments?.getInt("document_id") ?: 0
                val submissionId = arguments?.getInt("submission_id") ?: 0
                // Both objects are loaded before they are handed to DocumentCache.
                val document = model.realm.where(Document::class.java).equalTo("id", documentId).load()
                val submission = model.realm.where(DocumentSubmission::class.java).equalTo("id", submissionId).load()

                // A null submission is still passed on; if the document itself is not found,
                // nothing is opened.
                if (document != null) {
                    DocumentCache.openDocument(alritorActivity(), document, submission)
                }
            }
        }

        started = true

        // This flag is true only if the view model factory has run by now, and accessing model
        // above is enough to trigger that.
        if (clearArgsOnStart) {
            arguments = null
        }
    }


    private fun openDocumentById(documentId: Int) {
        // findFirst gives the first document with this id, or null if there is none.
        val document = model.realm.where(Document::class.java).equalTo("id", documentId).findFirst()
        if (document == null) {
            Toast.makeText(requireContext(), "Couldn't find that document", Toast.LENGTH_SHORT).show()
            return
        }
        // The parent folder path is opened first, so the document node can then be selected inside
        // it; if the path fails, the same toast is shown as for a missing document.
        model.openFolderPathForId(document.parent_folder_id).onSuccess {
            model.setCurrentNodeFromPath(document.name, NodeType.Document, document.id)
        }.onFailure {e->
            Toast.makeText(requireContext(), "Couldn't find that document", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        // Both handlers are removed before super.onStop, which mirrors onResume, where they are
        // installed before super.onResume.
        alritorActivity().unregisterCallback("documentList")
        alritorActivity().clearActionCallback(this)
        super.onStop()
    }

    /**
     * Draws one node as a row followed by a divider: an indicator (icon or progress), the name,
     * and either a count or a context menu at the end.
     */
    @Composable
    fun documentRow(node: FolderNode, showHidden: Boolean, isWriteable: Boolean) {

        // The click handler is built with this state holder, so a recomposed row with a new node
        // still clicks through to that newest node.
        val currentNode = rememberUpdatedState(node)
        Column {
            Row(modifier = Modifier
                .clickable(onClick = app.camera.CloseLambda(14, this@DocumentListFragment, currentNode))
                .background(SurfaceColor)
                .padding(12.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                // Submission rows are indented by 20dp so they sit visually under their document.
                if (node.type == NodeType.Submission) {
                    Spacer(modifier = Modifier.width(20.dp))
                }
                val downloadState = node.downloadState
                // Each of the three download flows is collected separately, and a change in any of
                // them recomposes the row.
                val status by downloadState.status().collectAsState()
                val downloadedBytes by downloadState.downloadedBytes().collectAsState()
                val isDownloaded by downloadState.isDownloaded().collectAsState()
                // Up entries share the folder icon and colour.
                val (icon, label, color) = when (node.type) {
                    NodeType.Submission -> {
                        Triple(R.drawable.svg_icon_submission, R.string.label_submission, AccentColor)
                    }
                    NodeType.Folder, NodeType.Up -> {
                        Triple(R.drawable.svg_icon_folder, R.string.label_folder, PrimaryColor)
                    }
                    NodeType.Document, NodeType.File -> {
                        // A downloaded document gets the view icon in the accent colour; one not
                        // yet downloaded gets the plain icon, muted.
                        if (isDownloaded) {
                            Triple(R.drawable.svg_icon_document_view, R.string.title_document, AccentColor)
                        } else {
                            Triple(R.drawable.svg_icon_document, R.string.title_document, MutedColor)
                        }
                    }
                }
                // The fraction downloaded is bytes received over node.size; for example, 250 of
                // 1000 bytes gives 0.25, and the ring animates toward that value.
                val progress by animateFloatAsState(downloadedBytes.toFloat() / node.size, label = "download progress")
                // Status 1 shows an indeterminate spinner, 2 and 4 show the download progress
                when (status) {
                    1 -> {
                        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = AccentColor)
                    }
                    2, 4 -> {
                        // Below 10% the spinner stays indeterminate; for example, 50 of 1000 bytes
                        // gives 0.05, so no ring is shown yet.
                        if (progress < 0.1f) {
                            CircularProgressIndicator(modifier = Modifier.size(32.dp), color = AccentColor)
                        } else {
                            CircularProgressIndicator(progress = progress, modifier = Modifier.size(32.dp), color = AccentColor)
                        }
                    }
                    else -> {
                        // Any status other than 1, 2 or 4 shows the type icon chosen above.
                        Icon(painter = painterResource(id = icon), contentDescription = stringResource(id = label), modifier = Modifier.size(32.dp), tint = color)
                    }
                }
                // The weight lets the name take the free width, which pushes the count or menu to
                // the end of the row; hidden nodes are drawn in the disabled colour.
                Text(node.name, modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f),
                    color = if (node.isHidden) HiddenTextColor else Color.Unspecified)
                when (node.type) {
                    NodeType.Up -> {}
                    NodeType.Folder -> {
                        // With hidden folders shown, the subtree count is used instead of the file
                        // count; a null count shows an empty text.
                        val count = if (showHidden) node.subtreeCount else node.fileCount
                        Text(count?.toString() ?: "", modifier = Modifier.padding(end = 12.dp))
                    }
                    NodeType.Document, NodeType.File, NodeType.Submission -> {
                        // The menu receives isWriteable from the screen's locked state.
                        FileSystemNodeContextMenu(
                            node,
                            isWriteable
                        )
                    }
                }
            }
            Divider(color = DividerColor)
        }
    }

    /**
     * Observes the current node and two flags from the view model, and recomposes the layout
     * whenever any of them changes.
     */
    @Composable
    override fun renderContent() {
        val node = model.currentNode.observeAsState()
        val showHidden = viewModel.showHiddenFolders.observeAsState(initial = false)
        // The rows' menus offer their writing items (remove, copy, rename, preserve edits, delete) while the schedule is unlocked
        val locked = viewModel.locked.observeAsState(initial = false)
        // Only a locked value of exactly true makes the rows read-only.
        DocumentListLayout(node.value, showHidden = showHidden.value, isWriteable = locked.value != true)
    }

    /** Compiled-form entry of the list layout (DocumentListLambda). */
    fun documentListLayout(currentNode: FolderNode?, showHidden: Boolean, isWriteable: Boolean, composer: Composer, changed: Int) =
        composer.compose { DocumentListLayout(currentNode, showHidden, isWriteable) }

    /**
     * Going into a deeper folder slides the new list in with [deeper]'s offset of its height (and
     * the old one out the opposite way); going up uses [shallower].
     */
    private fun slideSpec(deeper: (Int) -> Int, shallower: (Int) -> Int): AnimatedContentTransitionScope<FolderNode>.() -> ContentTransform = {
        val offset = if (targetState.depth > initialState.depth) deeper else shallower
        slideInVertically(initialOffsetY = offset) togetherWith slideOutVertically(targetOffsetY = { -offset(it) })
    }

    /**
     * The list or the placeholder takes all the height left above the fixed bottom bar.
     */
    @Composable
    private fun DocumentListLayout(currentNode: FolderNode?, showHidden: Boolean, isWriteable: Boolean) {
        ScreenSetup()
        Column {
            if (currentNode == null) {
                // A null node means the view model has not produced a folder yet.
                loadingPlaceholder(modifier = Modifier.weight(1.0f))
            }
            else {
                animatedDocumentList(currentNode, showHidden, isWriteable, modifier = Modifier.weight(1.0f))
            }
            // Tapping the row and tapping the checkbox both toggle the same flag; the checkbox's
            // checked value comes from showHidden, so it always reflects the view model.
            Row(modifier = Modifier
                .clickable { viewModel.toggleShowHiddenFolders() }
                .background(PrimaryColor)
                .padding(8.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = showHidden,
                    onCheckedChange = { viewModel.toggleShowHiddenFolders() },
                    modifier = Modifier.padding(end = 4.dp)
                )
                Text(stringResource(id = R.string.label_show_hidden_folders), color = SurfaceColor)
            }
        }
    }

    /**
     * Stands in for the list while nothing is loaded: a title bar followed by five shimmering fake
     * folder rows.
     */
    @Composable
    fun loadingPlaceholder(modifier: Modifier) {
        Column(modifier = modifier) {
            Text(
                stringResource(id = R.string.title_document_list),
                modifier = Modifier
                    .background(PrimaryColor)
                    .fillMaxWidth()
                    .padding(16.dp),
                color = SurfaceColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The bar width is 160 + (index % 3) × 20 dp, so the five rows measure 160, 180, 200,
            // 160 and 180 dp.
            repeat(5) { index ->
                Row(modifier = Modifier
                    .background(SurfaceColor)
                    .padding(12.dp)
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.svg_icon_folder),
                        contentDescription = stringResource(id = R.string.label_loading),
                        modifier = Modifier.size(32.dp).shimmerEffect(),
                        tint = MutedColor
                    )
                    // Placeholder bars vary in width between rows
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clip(RoundedCornerShape(2))
                            .width((160 + index % 3 * 20).dp)
                            .height(16.dp)
                            .shimmer()
                    )
                }
                // Each fake row gets a divider like a real row.
                Divider(color = DividerColor)
            }
        }

    }



    /**
     * Flattens each child together with its submission children into one row list. For example,
     * children [FolderA, Doc1] where Doc1 has submissions S1 and S2 give the rows FolderA, Doc1,
     * S1, S2. Only submissions are lifted this way; other grandchildren do not appear.
     */
    @Composable
    fun animatedDocumentList(
        currentNode: FolderNode,
        showHidden: Boolean,
        isWriteable: Boolean,
        modifier: Modifier,
    ) {
        // This state is not passed to the LazyColumn below, which makes its own state per animated
        // child.
        val scroll = rememberLazyListState()
        // remember keeps the same lambda across recompositions. It returns the full offset it is
        // given, so content using it enters from below, a distance of its own height.
        val slideUp = remember {
            { offset: Int -> offset }
        }
        // Negates the offset, so content using it enters from above; the outgoing list moves the
        // opposite way from the incoming one.
        val slideDown = remember {
            { offset: Int -> -offset }
        }
        // Each change of currentNode animates the old list out and the new one in. Each
        // animated child has its own LazyListState, so a newly shown folder starts at the top.
        AnimatedContent(
            targetState = currentNode,
            modifier = modifier,
            transitionSpec = slideSpec(slideUp, slideDown),
            label = "Document List Slide"
        ) { node ->
            LazyColumn(state = rememberLazyListState()) {
                // a document's submissions follow it as rows of their own
                items(node.children.flatMap { listOf(it) + it.children.filter { c -> c.type == NodeType.Submission } }) { child ->
                    documentRow(child, showHidden, isWriteable)
                }
            }
        }
    }


}
