/*
 * Identifies an API client by a MultiRoleHolder, ClientOptions and a tag, so it can key maps such
 * as the manager's client table. Equality compares all three fields, and hashCode returns a value
 * computed once in the constructor.
 */
package app.api.internal;

import api.ClientOptions;
import commoninternal.InternalUtils;
import app.multiplex.MultiRoleHolder;

import java.util.Arrays;

public final class ApiClientKey {
  public final ClientOptions optionsKey;

  public final String tag;
  public final int hash;
  public final MultiRoleHolder api;

  public ApiClientKey(MultiRoleHolder api, ClientOptions optionsKey, String tag) {
    this.api = api;
    this.optionsKey = optionsKey;
    this.tag = tag;
    // The hash is taken once because all three fields are final. Arrays.hashCode treats a null
    // element as 0, so a null tag still hashes, and equal keys always get equal hashes.
    this.hash = Arrays.hashCode(
        new Object[]{api, optionsKey, tag});
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ApiClientKey)) {
      return false;
    }
    ApiClientKey key = (ApiClientKey) obj;
    return InternalUtils.equal(api, key.api) &&
      InternalUtils.equal(optionsKey, key.optionsKey) &&
      InternalUtils.equal(tag, key.tag);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
