package app.jobs.ui;

import com.alritor.crewtracksandroid.models.Job;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import app.ui.compose4.ComparableUtils;

// Mode 0 orders jobs by the rank their job type id maps to; any other mode orders numeric ids by their mapped value.
public final class RankComparator implements Comparator {

    public final int mode;
    public final Map lookup;

    public RankComparator(int mode, HashMap lookup) {
        this.mode = mode;
        this.lookup = lookup;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (mode) {
            case 0: {
                Integer id1 = ((Job) obj1).getJob_type_id();
                Map map = lookup;

                // A job type id with no entry in lookup yields a null rank, and compareNullable
                // decides where those jobs fall.
                return ComparableUtils.compareNullable((Integer) map.get(id1),
                    (Integer) map.get(((Job) obj2).getJob_type_id()));
            }
            default: {
                // longValue boxes the key to Long, so a map keyed by Integer would return null for
                // every id.
                long id1 = ((Number) obj1).longValue();
                Map map = lookup;

                return ComparableUtils.compareNullable((Comparable) map.get(id1),
                    (Comparable) map.get(((Number) obj2).longValue()));
            }
        }
    }
}
