/*
 * Bundles the arguments for one of two deferred calls into a Callable: a save through
 * DocumentEditorImpl.saveDocument, or a call to C_2.a that receives a FirebaseMessaging instance.
 * Each constructor fixes kind and fills the five shared Object fields with a different set of
 * values, and call casts them back to the types that constructor stored.
 */
package com.pspdfkit.internal.document.editor;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pspdfkit.document.DocumentSaveOptions;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import l8.C_2;
import l8.n_2;
import l8.p_2;

// Kind 0 saves the document editor's changes, kind 1 runs a messaging setup task.
public final class DocumentSaveTask implements Callable {
    public final int kind;
    public final Context context;
    /**
     * Field roles depend on kind: owner holds the executor for kind 1 and the editor for kind 0;
     * settings holds the FirebaseMessaging instance or the save options; values and extraValues
     * hold the two trailing constructor arguments.
     */
    public final Object owner;
    public final Object settings;
    public final Object values;
    public final Object extraValues;

    /**
     * Kind is not a parameter, so this constructor is the only way to get a kind other than 0.
     */
    public DocumentSaveTask(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging firebaseMessaging, p_2 data, n_2 client) {
        this.kind = 1;
        this.context = context;
        this.owner = executor;
        this.settings = firebaseMessaging;
        this.values = data;
        this.extraValues = client;
    }

    public DocumentSaveTask(DocumentEditorImpl documentEditorImpl, Context context, DocumentSaveOptions options, Set set, HashSet hashSet) {
        this.kind = 0;
        this.owner = documentEditorImpl;
        this.context = context;
        this.settings = options;
        this.values = set;
        this.extraValues = hashSet;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Any kind other than 0 lands here, which with these two constructors means kind 1.
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.settings;
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)this.owner;
                return C_2.a(this.context, executor, messaging, (p_2)this.values, (n_2)this.extraValues);
            }
            // Kind 0 leaves the switch and performs the save below.
            case 0: 
        }
        Set set = (Set)this.values;
        HashSet hashSet = (HashSet)this.extraValues;
        return DocumentEditorImpl.saveDocument((DocumentEditorImpl)this.owner, this.context, (DocumentSaveOptions)this.settings, set, hashSet);
    }
}
