/*
 * One Comparator class serves several unrelated sort orders, chosen by the kind given to the
 * constructor. Geofence jobs sort by distance, properties by sequence, sortable items by sort
 * order, and shift rows by username. Validation errors sort by user name, by path plus name, or by
 * type, and map entries sort by Integer value. Every branch hands its two keys to
 * ComparisonsKt.compareValues, which puts a null key before any non-null key and otherwise uses
 * natural ordering. Each branch casts both arguments to the type its kind expects, so mixed types
 * throw ClassCastException.
 */
package app.geofence;

import app.util2.NumberFormatKt;
import app.sorting.SortableItem;
import app.timeclock.ShiftDetailsDataRow;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import com.alritor.crewtracksandroid.models.Property;
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError;
import com.alritor.crewtracksandroid.models.unsynced.ValidationError;
import java.util.Comparator;
import java.util.Map;

public final class FieldComparator implements Comparator {
    // Selects which of the shared orderings this comparator applies.
    public final int kind;

    /**
     * Any value other than 0 to 10 selects the map-entry ordering of the default branch.
     */
    public FieldComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Branches are picked per call from the kind field, so one instance always applies the
        // same ordering.
        switch (this.kind) {
            case 0:
                // Jobs without a known distance sort last.
                Double d = ((GeofenceJobData) obj).distanceFromJob;
                // A null distance is replaced by Double.MAX_VALUE, so compareValues never sees
                // null here. For example, null against 5.0 compares MAX_VALUE with about 5 and
                // returns positive, which puts the job with no distance after the one 5.0 away.
                Double distance = Double.valueOf(d != null ? NumberFormatKt.roundTo(d.doubleValue(), 1) : Double.MAX_VALUE);
                Double d2 = ((GeofenceJobData) obj2).distanceFromJob;
                return ComparisonsKt.compareValues(distance, Double.valueOf(d2 != null ? NumberFormatKt.roundTo(d2.doubleValue(), 1) : Double.MAX_VALUE));
            // Kinds 1 and 2 apply exactly the same distance ordering as kind 0.
            case 1:
                Double d3 = ((GeofenceJobData) obj).distanceFromJob;
                Double distance2 = Double.valueOf(d3 != null ? NumberFormatKt.roundTo(d3.doubleValue(), 1) : Double.MAX_VALUE);
                Double d4 = ((GeofenceJobData) obj2).distanceFromJob;
                return ComparisonsKt.compareValues(distance2, Double.valueOf(d4 != null ? NumberFormatKt.roundTo(d4.doubleValue(), 1) : Double.MAX_VALUE));
            case 2:
                Double d5 = ((GeofenceJobData) obj).distanceFromJob;
                Double distance3 = Double.valueOf(d5 != null ? NumberFormatKt.roundTo(d5.doubleValue(), 1) : Double.MAX_VALUE);
                Double d6 = ((GeofenceJobData) obj2).distanceFromJob;
                return ComparisonsKt.compareValues(distance3, Double.valueOf(d6 != null ? NumberFormatKt.roundTo(d6.doubleValue(), 1) : Double.MAX_VALUE));
            case 3:
                // Ascending by sequence; if a sequence is null, compareValues puts that property
                // first.
                return ComparisonsKt.compareValues(((Property) obj).getSequence(), ((Property) obj2).getSequence());
            case 4:
                return ComparisonsKt.compareValues(((SortableItem) obj).getSortOrder(), ((SortableItem) obj2).getSortOrder());
            case 5:
                // Compares the timelogUsername field in natural order, and a null username sorts
                // before any set one.
                return ComparisonsKt.compareValues(((ShiftDetailsDataRow) obj).timelogUsername, ((ShiftDetailsDataRow) obj2).timelogUsername);
            case 6:
                // Kinds 6 and 8 are the same ordering by user name.
                return ComparisonsKt.compareValues(((DocumentValidationError.User) obj).getUserName(), ((DocumentValidationError.User) obj2).getUserName());
            case 7:
                DocumentValidationError documentValidationError = (DocumentValidationError) obj;
                // Intrinsics.stringPlus and the + on the other side both write a null part as the
                // text null, so both keys are built in the same way.
                String key = Intrinsics.stringPlus(documentValidationError.getPath(), documentValidationError.getName());
                DocumentValidationError documentValidationError2 = (DocumentValidationError) obj2;
                return ComparisonsKt.compareValues(key, documentValidationError2.getPath() + documentValidationError2.getName());
            case 8:
                return ComparisonsKt.compareValues(((DocumentValidationError.User) obj).getUserName(), ((DocumentValidationError.User) obj2).getUserName());
            case 9:
                // Orders by the natural order of the value getType returns.
                return ComparisonsKt.compareValues(((ValidationError) obj).getType(), ((ValidationError) obj2).getType());
            case 10:
                DocumentValidationError documentValidationError3 = (DocumentValidationError) obj;
                String key2 = Intrinsics.stringPlus(documentValidationError3.getPath(), documentValidationError3.getName());
                DocumentValidationError documentValidationError4 = (DocumentValidationError) obj2;
                // Kind 10 repeats the path plus name ordering of kind 7.
                return ComparisonsKt.compareValues(key2, documentValidationError4.getPath() + documentValidationError4.getName());
            // compare(entry with 3, entry with 5) compares 5 with 3 and returns positive, so the
            // entry holding 5 sorts first.
            default:
                // Descending by entry value.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
        }
    }
}
