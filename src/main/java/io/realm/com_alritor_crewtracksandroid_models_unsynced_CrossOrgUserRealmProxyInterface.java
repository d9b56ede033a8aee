package io.realm;

/**
 * The accessors of CrossOrgUser's persisted fields that Realm's generated code calls on a managed
 * object; com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy implements them over its row.
 */
public interface com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$email();

    void realmSet$email(String value);

    String realmGet$display_name();

    void realmSet$display_name(String value);

    int realmGet$organization_id();

    void realmSet$organization_id(int value);

    String realmGet$profile_picture();

    void realmSet$profile_picture(String value);
}
