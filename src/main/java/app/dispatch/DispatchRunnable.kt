/*
 * Runs one of eight deferred calls, chosen by kind, and each passes target, payload and argument
 * on after casting them to the types that branch expects. A wrong type fails with
 * ClassCastException only when run executes, not at construction. Kinds 3 and 4 work on the
 * activityResultRegistry directly, either delivering a result or turning a send-intent failure
 * into an intent.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.View
import com.pspdfkit.internal.utilities.KeyboardUtils
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.listeners.DocumentListener
import d.l_2
import f.d_2
import f.h_2
import f.m_2
import g.a_2
import java.io.Serializable
import t.m0
import u.g_2
import u.p_2
import v1.j_2

class DispatchRunnable(
    /** Target object for the runnable operation */
    val target:Any?,
    val payload:Any?,
    /** Additional argument for the operation */
    val argument:Int,
    /** Operation type code determining the runnable action */
    val kind:Int
): Runnable{

    /**
     * Takes argument before payload; both orders fill the same fields.
     */
    constructor(target:Any?, argument:Int, payload:Any?, kind:Int): this(target, payload, argument, kind)

    override fun run(){
        val target = target
        val payload = payload
        val argument = argument
        when(kind){
            // For this kind, payload must be Serializable and target an EmployeeEfficiency.
            0->EmployeeEfficiency.deliverResult(target as EmployeeEfficiency, argument, payload as Serializable)
            1->{
                val keyboardListener = payload as KeyboardUtils.OnKeyboardVisibleListener
                KeyboardUtils.a(target as View,keyboardListener, argument)
            }
            2->{
                val documentListener = payload as DocumentListener
                DocumentView.h(target as DocumentView, documentListener, argument)
            }
            3->{
                // Hand the synchronous result to its callback, or keep it as pending when none is registered
                val activityResultRegistry: m_2 = target as l_2
                val result = (payload as a_2).a
                // argument is looked up in a_3 to find the key used by the other maps; if it is
                // unknown, the result is dropped.
                val fullIndex = activityResultRegistry.a_3.get(argument) as String?
                if(fullIndex!=null){
                    val callbackAndContract = activityResultRegistry.e.get(fullIndex) as h_2?
                    if(callbackAndContract?.a==null){
                        activityResultRegistry.g.remove(fullIndex)
                        activityResultRegistry.f_3.put(fullIndex,result)
                    } else{
                        @Suppress("UNCHECKED_CAST")
                        val callback = callbackAndContract.a as d_2<Any?>
                        // The callback runs only if the key was still in d; once the key has been
                        // removed, a repeat delivery for it is skipped.
                        if(activityResultRegistry.d.remove(fullIndex)){
                            callback.onActivityResult(result)
                        }
                    }
                }
            }
            4->{
                val activityResultRegistry: m_2 = target as l_2
                val e = payload as IntentSender.SendIntentException
                // The exception goes inside the intent as an extra; the intent is passed to a
                // together with argument and 0.
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                activityResultRegistry.a(argument, 0, intent)
                return
            }
            5->{
                val message = payload as j_2
                m0.a(target as m0, message, argument)
            }
            6->{
                val captureSession = payload as CameraCaptureSession
                g_2.a(target as g_2, captureSession, argument)
            }
            else->{
                val device = payload as CameraDevice
                p_2.b(target as p_2, device, argument)
            }
        }
    }
}
