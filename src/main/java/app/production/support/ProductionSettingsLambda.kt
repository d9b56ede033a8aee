// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.production.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ProductionContent with the captured arguments when its scope recomposes.
class ProductionSettingsLambda(
    @field:JvmField
    val data: JobItemProductionData,
    @field:JvmField
    val settings: ProductionSettings,
    @field:JvmField
    val controller: i4.a_2?,
    @field:JvmField
    val onProductionTodayToggled: Function1<Boolean?, Unit>,
    @field:JvmField
    val onEmployeeProductionChanged: Function2<String?, Double?, Unit>,
    @field:JvmField
    val onCrewProductionChanged: Function1<Double?, Unit>,
    @field:JvmField
    val onEmployeeEfficiencyIconClicked: Function1<Boolean?, Unit>,
    @field:JvmField
    val onCompletedTodayIconClicked: Function1<Boolean?, Unit>,
    @field:JvmField
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. The changed mask captured when the lambda was built is
     * reused on every recomposition.
     */
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // OR-ing in 1 sets the force bit, so ProductionContent reruns instead of skipping even
        // when its arguments look unchanged. updateChangedFlags then adapts the stored mask for
        // this call.
        val dirty = updateChangedFlags(changed or 1)
        ProductionContent(
            data,
            settings,
            controller,
            onProductionTodayToggled,
            onEmployeeProductionChanged,
            onCrewProductionChanged,
            onEmployeeEfficiencyIconClicked,
            onCompletedTodayIconClicked,
            composer,
            dirty,
        )
    }
}
