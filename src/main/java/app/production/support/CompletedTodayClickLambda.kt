/*
 * Runs onCompletedTodayIconClicked with true when the captured row's completedStatus is Behind,
 * and with false otherwise.
 */
package app.production.support

class CompletedTodayClickLambda(
    @field:JvmField
    val onCompletedTodayIconClicked: Function1<Boolean?, Unit>,
    @field:JvmField
    val data: JobItemProductionData,
) : Function0<Unit> {
    override operator fun invoke() {
        onCompletedTodayIconClicked.invoke(data.completedStatus == ProductionStatus.Behind)
    }
}
