/*
 * Holds the arguments of one of two screens and renders that screen when invoked. The constructor
 * it was built with sets kind to 0 or 1, and invoke switches on kind. Kind 0 renders
 * AllocationContent with schedule allocation data. Kind 1 renders the notification settings page
 * layout. The two kinds share the Boolean and addAction fields, so each field's meaning depends on
 * kind; the lateinit fields are set only by the constructor of their own kind.
 */
package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.compose
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsViewModel
import com.alritor.crewtracksandroid.ui.settings.renderNotificationSettingsPageLayout

/**
 * The first argument of invoke must be a Composer; the second is ignored.
 */
class ScheduleContentLambda : (Any?, Any?) -> Unit {
    /**
     * 0 selects the allocation content and any other value selects the notification settings
     * layout; only the constructors assign it.
     */
    val kind: Int
    /**
     * Stays null in kind 1 and is passed on to AllocationContent, which receives it as nullable.
     */
    var owner: ScheduleViewModel2? = null
    lateinit var data: List<*>
    val isExpanded: Boolean
    val isAdding: Boolean
    val isEditing: Boolean
    val isFromAlriTor: Boolean
    lateinit var selector: (Any?) -> Unit
    val addAction: () -> Unit
    lateinit var autoAllocateAction: () -> Unit
    lateinit var modifier: Modifier
    lateinit var viewModel: NotificationSettingsViewModel
    lateinit var user: User
    lateinit var userSettings: List<*>
    lateinit var pushSettings: List<*>
    lateinit var activity: androidx.fragment.app.FragmentActivity
    /**
     * Stored by both constructors; invoke does not pass it on.
     */
    val changedFlags: Int

    constructor(
        owner: ScheduleViewModel2?, // 父ViewModel
        data: List<Any?>, // 列表数据
        expanded: Boolean, // 展开状态
        isAdding: Boolean, // 是否正在添加
        isEditing: Boolean, // 是否正在编辑
        isFromAlriTor: Boolean, // 是否来自CrewTracks
        selector: (Any?) -> Unit, // 选择回调
        addAction: () -> Unit, // 添加操作
        autoAllocateAction: () -> Unit, // 自动分配操作
        modifier: Modifier, // UI修饰符
        changedFlags: Int
    ) {
        // Marks the allocation variant, so invoke reads owner, data, selector, autoAllocateAction
        // and modifier, which only this constructor sets.
        this.kind = 0
        this.owner = owner // 父ViewModel
        this.data = data // 列表数据
        this.isExpanded = expanded // 展开状态
        this.isAdding = isAdding // 是否正在添加
        this.isEditing = isEditing // 是否正在编辑
        this.isFromAlriTor = isFromAlriTor // 是否来自CrewTracks
        this.selector = selector // 选择回调
        this.addAction = addAction // 添加操作
        this.autoAllocateAction = autoAllocateAction // 自动分配操作
        this.modifier = modifier // UI修饰符
        this.changedFlags = changedFlags
    }

    constructor(
        viewModel: NotificationSettingsViewModel,
        user: User,
        pushNotificationsAllowed: Boolean,
        loading: Boolean,
        addAction: () -> Unit,
        userSettings: List<*>,
        pushSettings: List<*>,
        userSettingsEditable: Boolean,
        pushSettingsEditable: Boolean,
        activity: androidx.fragment.app.FragmentActivity,
        changedFlags: Int
    ) {
        // Marks the notification settings variant; the Booleans keep their allocation-era names
        // but hold settings values here, as the assignments below show.
        this.kind = 1
        this.viewModel = viewModel
        this.user = user
        // isExpanded carries whether push notifications are allowed.
        this.isExpanded = pushNotificationsAllowed
        // isAdding carries the loading flag.
        this.isAdding = loading
        this.addAction = addAction
        this.userSettings = userSettings
        this.pushSettings = pushSettings
        // isEditing and isFromAlriTor carry the two editable flags, user settings first, then push
        // settings.
        this.isEditing = userSettingsEditable
        this.isFromAlriTor = pushSettingsEditable
        this.activity = activity
        this.changedFlags = changedFlags
    }

    /**
     * Reading a lateinit field of the other kind would throw, so the branch chosen here must match
     * the constructor that was used.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (this.kind) {
            // data is cast to List<ScheduleUserDataRow> without a check, so its elements are typed
            // only when AllocationContent reads them.
            0 -> (first as Composer).compose { AllocationContent(
                this.owner,
                this.data as List<ScheduleUserDataRow>,
                this.isExpanded,
                this.isAdding,
                this.isEditing,
                this.isFromAlriTor,
                this.selector,
                this.addAction,
                this.autoAllocateAction,
                this.modifier,
            ) }
            else -> (first as Composer).compose { renderNotificationSettingsPageLayout(
                this.viewModel,
                this.user,
                this.isExpanded,
                this.isAdding,
                this.addAction,
                this.userSettings,
                this.pushSettings,
                this.isEditing,
                this.isFromAlriTor,
                this.activity,
            ) }
        }
    }
}
