// Stand-in for the PDF SDK's FlatBuffers union enum com.pspdfkit.internal.fbs.ActionType (the kinds of action a
// flatbuffer Action holds, by number), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

@SuppressWarnings("unused")
public final class ActionType {
  private ActionType() { }
  public static final String[] names = { "NONE", "GoToAction", "GoToRemoteAction", "GoToEmbeddedAction", "LaunchAction", "ThreadAction", "URIAction", "SoundAction", "MovieAction", "HideAction", "NamedAction", "SubmitFormAction", "ResetFormAction", "ImportDataAction", "JavaScriptAction", "SetOCGStateAction", "RenditionAction", "TransAction", "GoTo3DViewAction", "RichMediaExecuteAction", };

  public static String name(int e) { return names[e]; }
}
