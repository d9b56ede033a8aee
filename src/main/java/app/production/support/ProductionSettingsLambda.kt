/*
 * Stores every argument that ProductionContent takes, so the same call can be replayed whenever
 * its scope recomposes. The callbacks are kept as plain function types.
 * onEmployeeProductionChanged returns Any? rather than Unit, so a handler may return a value,
 * which the caller can ignore.
 */
package app.production.support

import androidx.compose.runtime.Composer
import compose.compose

// Re-runs ProductionContent with the captured arguments when its scope recomposes.
class ProductionSettingsLambda(
    @field:JvmField
    val data: JobItemProductionData,
    @field:JvmField
    val settings: ProductionSettings,
    @field:JvmField
    val controller: Boolean,
    @field:JvmField
    val onProductionTodayToggled: Function1<Boolean, Unit>,
    @field:JvmField
    val onEmployeeProductionChanged: Function2<EmployeeProductionData, Double?, Any?>,
    @field:JvmField
    val onCrewProductionChanged: Function1<Double?, Unit>,
    @field:JvmField
    val onEmployeeEfficiencyIconClicked: Function1<EmployeeProductionData, Unit>,
    @field:JvmField
    val onCompletedTodayIconClicked: Function1<Boolean, Unit>,
    @field:JvmField
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        composer.compose {
            // The arguments go in declaration order. Here onCompletedTodayIconClicked takes a
            // non-null Boolean, unlike the nullable parameter in CompletedTodayClickLambda.
            ProductionContent(
                data,
                settings,
                controller,
                onProductionTodayToggled,
                onEmployeeProductionChanged,
                onCrewProductionChanged,
                onEmployeeEfficiencyIconClicked,
                onCompletedTodayIconClicked,
            )
        }
    }
}
