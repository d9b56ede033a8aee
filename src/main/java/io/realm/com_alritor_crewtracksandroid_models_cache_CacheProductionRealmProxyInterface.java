package io.realm;

import java.util.Date;

/**
 * The accessors of CacheProduction's persisted fields that Realm's generated code calls on a managed
 * object; com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy implements them over its row.
 */
public interface com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxyInterface {
    int realmGet$phaseId();

    void realmSet$phaseId(int value);

    Date realmGet$date();

    void realmSet$date(Date value);

    Double realmGet$production_units();

    void realmSet$production_units(Double value);
}
