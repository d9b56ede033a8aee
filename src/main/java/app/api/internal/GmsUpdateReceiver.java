/*
 * Reacts to broadcasts whose intent data names a package, and acts only when the scheme-specific
 * part of that URI equals "com.google.android.gms". It holds a MultiRoleHolder whose primary is
 * treated as a Dialog, and a Context from which it unregisters itself under its own lock.
 */
package app.api.internal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.multiplex.MultiRoleHolder;

public final class GmsUpdateReceiver extends BroadcastReceiver {
  public final MultiRoleHolder multiRoleHolder;
  public Context context;

  public GmsUpdateReceiver(MultiRoleHolder multiRoleHolder) {
    this.multiRoleHolder = multiRoleHolder;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Uri uri = intent.getData();
    // A missing data URI gives a null name, which the equals call below rejects without a
    // NullPointerException.
    String packageName = uri != null ? uri.getSchemeSpecificPart() : null;
    if (!"com.google.android.gms".equals(packageName)) {
      return;
    }
    ErrorDialogCallback.abortWithoutResult(null);
    Dialog dialog = (Dialog) multiRoleHolder.primary;
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
    synchronized (this) {
      Context c = this.context;
      if (c != null) {
        c.unregisterReceiver(this);
      }
      this.context = null;
    }
  }
}
