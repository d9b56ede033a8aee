package schema;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;

/**
 * Builds the expected schema of one model class for its generated io.realm proxy: one persisted
 * property per stored field.
 */
public final class SchemaInfoBuilder {
    private final OsObjectSchemaInfo.Builder builder;

    public SchemaInfoBuilder(String className, int propertyCount) {
        builder = new OsObjectSchemaInfo.Builder(className, propertyCount);
    }

    public SchemaInfoBuilder addProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) {
        builder.b(name, type, isPrimaryKey, isRequired);
        return this;
    }

    public OsObjectSchemaInfo build() {
        return builder.build();
    }
}
