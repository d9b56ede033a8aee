package app.picker

import app.actions.JobSortKeyHolder
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass
import app.selection.SelectableItem

/**
 * Holds drill-down selection state. maxLevel counts down as the user goes forward, and items
 * are selectable only at depth 0. Example: getDepth() of 3 starts at 2, and two forward steps
 * reach 0.
 */
abstract class SelectionStateHolder {
    protected val sortOrder = JobSortKeyHolder()
    var initialSelection: List<Int> = emptyList()
    val selectedIds = ArrayList<Int>()
    /** The page (depth) the picker shows. */
    val currentModel = MutableStateFlow(0)
    /** 1 when the customer tier is shown above jobs (read by getDepth during construction). */
    val level = MutableStateFlow(0)
    /**
     * getDepth() is called while the base class is being constructed, before any subclass fields
     * are set.
     */
    val maxLevel = MutableStateFlow(getDepth() - 1)
    private val tabState = MutableStateFlow(TabState(maxDepth = maxLevel.value))

    /** The paging state: which result page holds the level shown. */
    val tab: StateFlow<TabState> get() = tabState
    /**
     * Two result lists, one per page. navigate alternates between them when moving forward or
     * back.
     */
    private val authStates: List<MutableStateFlow<List<SelectableItem>>> = listOf(
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList())
    )
    val canGoBack = MutableStateFlow(true)
    private val selectedCountState = MutableStateFlow(0)
    private val currentModelState = MutableStateFlow<String?>(null)
    val searchText = MutableStateFlow("")
    /**
     * Maps a depth to the search text saved when leaving it, so goBack can restore that text.
     */
    val pendingSearches = HashMap<Int, String>()
    val history = ArrayList<AlritorModel<*>>()
    private val emptyItems = emptyList<Any>()
    private val realm = Realm.getDefaultInstance()
    private val changeListener = ChangeListener(this, 0)

    /** While the picker is shown, a change of the data (a row created, a sync) lists the level again. */
    fun listen(on: Boolean) = if (on) realm.addChangeListener(changeListener) else realm.removeChangeListener(changeListener)

    /** The rows of result page [page] (0 or 1; see tab). */
    fun results(page: Int): StateFlow<List<SelectableItem>> = authStates[page]

    /** The label of the model opened at the current level. */
    val currentLabel: StateFlow<String?> get() = currentModelState

    abstract fun getDepth(): Int

    open fun getItems(): List<Any> = emptyItems

    abstract fun getInitialSelection(): ArrayList<Int>

    abstract fun getModelClass(): KClass<*>

    abstract fun applySelection(items: ArrayList<Int>)

    abstract fun searchModels(model: AlritorModel<*>?, query: String?): ArrayList<SelectableItem>

    abstract fun getLabel(model: AlritorModel<*>?): String?

    /**
     * Returns false and changes nothing when there is no history to pop. Otherwise it moves up one
     * level and restores the label and the search saved for that level.
     */
    fun goBack(): Boolean {
        if (history.removeLastOrNull() == null) {
            return false
        }

        val currentDepth = maxLevel.value

        maxLevel.value = (currentDepth + 1)
        canGoBack.value = (history.isEmpty())

        currentModelState.value = getLabel(history.lastOrNull())

        val restoredSearch = pendingSearches[maxLevel.value] ?: ""
        searchText.value = restoredSearch
        // The saved search is removed once restored, so it is not applied again after a later
        // forward step.
        pendingSearches.remove(maxLevel.value)

        navigate(ScrollDirection.BACK)

        return true
    }

    fun onDatumSelected(datum: SelectableItem) {
        val currentDepth = maxLevel.value
        val history = history

        // At depth 0 the tap toggles selection. Items of another model class, and items that were
        // already selected initially, are ignored.
        if (currentDepth == 0) {
            if (datum.model::class != getModelClass()) {
                return
            }

            if (initialSelection.contains(datum.model.id)) {
                return
            }

            val selected = selectedIds
            val modelId = datum.model.id

            if (selected.contains(modelId)) {
                selected.remove(modelId)
            } else {
                selected.add(modelId)
            }

            selectedCountState.value = selected.size
            currentModelState.value = getLabel(history.lastOrNull())

            navigate(ScrollDirection.NONE)
        } else {
            val searchText = this.searchText.value

            // Non-blank search text is saved for this depth. It is cleared for the next level
            // unless the item is selectable through its children (isSelectable).
            if (!searchText.isBlank()) {
                pendingSearches[maxLevel.value] = searchText
                if (!datum.isSelectable) {
                    this.searchText.value = ""
                }
            }

            // A forward step pushes the model onto the history. The depth drops by one, and goBack
            // reverses both.
            history.add(datum.model)
            canGoBack.value = false

            maxLevel.value = (maxLevel.value - 1)
            currentModelState.value = getLabel(datum.model)

            navigate(ScrollDirection.FORWARD)
        }
    }

    fun navigate(direction: ScrollDirection) {
        val navigationState = tabState
        val currentTabState = navigationState.value
        val depthDelta = when (direction) {
            ScrollDirection.BACK -> -1
            ScrollDirection.NONE -> 0
            ScrollDirection.FORWARD -> 1
        }

        // A page change flips the tab between 0 and 1. NONE refreshes the same tab in place.
        val nextTabIndex = if (direction == ScrollDirection.NONE) {
            currentTabState.tab
        } else {
            1 - currentTabState.tab
        }

        navigationState.value = TabState(
            index = (currentTabState.index + depthDelta),
            tab = nextTabIndex,
            maxDepth = maxLevel.value
        )

        // The search is run against the innermost model in the history, or null at the top level.
        val searchResults = searchModels(history.lastOrNull(), searchText.value)
        authStates[nextTabIndex].value = (searchResults)
    }
}
