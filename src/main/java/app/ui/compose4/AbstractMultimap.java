/*
 * Bases equality, hashing and text form on one lazily built AsMap view of the backing map, so two
 * multimaps are equal when their views are.
 */
package app.ui.compose4;

import java.util.Map;

public abstract class AbstractMultimap {
    /**
     * Built by asMap on first call; transient, so after deserialization it is null and asMap
     * builds it again.
     */
    public transient AsMap asMapView;
    public transient KeySet keySetView;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AbstractMultimap) {
            AbstractMultimap that = (AbstractMultimap) object;
            return this.asMap().equals(that.asMap());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return ((AsMap) asMap()).backingMap.toString();
    }

    public final Map asMap() {
        AsMap result = asMapView;
        if (result == null) {
            // The cast requires the instance to be a MapBasedMultimap; any other subclass fails
            // here with ClassCastException.
            MapBasedMultimap _this = (MapBasedMultimap) this;
            Map map = _this.map;
            result = new AsMap(_this, map);
            asMapView = result;
        }
        return result;
    }
}
