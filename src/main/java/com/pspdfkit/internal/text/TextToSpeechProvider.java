/*
 * Speaks a piece of text through Android TextToSpeech and keeps at most one runner in a static
 * field. speak cancels any runner in progress, then creates a new one unless the text is null. The
 * engine calls onInit asynchronously: it either shows a not-available toast or starts speaking
 * inside an RxJava Completable. When the utterance finishes or fails, the Completable completes,
 * and the runner stops and shuts down its engine.
 */
package com.pspdfkit.internal.text;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Completable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.pspdfkit.R;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.StringUtils;

public class TextToSpeechProvider {
    @SuppressLint({"StaticFieldLeak"})
    private static TextToSpeechRunner currentTTSRunner;

    public static final class TextToSpeechRunner implements TextToSpeech.OnInitListener {
        private final Context context;
        private Disposable textToSpeechDisposable;
        private final TextToSpeech textToSpeech;
        private final String text;

        public TextToSpeechRunner(Context context, String str) {
            // The toast shown from onInit uses this application context.
            this.context = context.getApplicationContext();
            this.textToSpeech = new TextToSpeech(context, this);
            // Line breaks are removed before the text reaches the engine.
            this.text = StringUtils.removeLineBreaks(str);
        }

        public static void destroyRunner(TextToSpeechRunner textToSpeechRunner) {
            textToSpeechRunner.destroy();
        }

        private void destroy() {
            // Disposes the subscription first, then stops and shuts down the engine. A shut-down
            // engine cannot speak again, so more speech needs a new runner.
            this.textToSpeechDisposable = RxJavaUtils.safelyDispose(this.textToSpeechDisposable);
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
        }

        @Override // android.speech.tts.TextToSpeech.OnInitListener
        public void onInit(int status) {
            // On status -1 only the toast is shown: nothing is spoken and no subscription is made.
            // Any other status goes on to speak.
            if (status == -1) {
                Toast.makeText(this.context, R.string.pspdf__tts_not_available, 0).show();
            } else {
                CompletableOnSubscribe onSubscribe = emitter -> {
                    this.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onDone(String utteranceId) {
                            // Completing the emitter triggers destroy() once speech has finished.
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(String utteranceId) {
                            // An utterance error also completes the emitter, so the engine is
                            // released just as it is on success.
                            emitter.onComplete();
                        }

                        @Override
                        public void onStart(String utteranceId) {
                        }
                    });
                    // Runs after the listener is set, so the listener is in place before the
                    // engine can report done or error.
                    this.textToSpeech.speak(this.text, 0, null, null);
                };
                // subscribeOn makes the lambda above run on the background scheduler, and
                // completion calls destroy.
                this.textToSpeechDisposable = Completable.create(onSubscribe).subscribeOn(Modules.getThreading().getBackgroundScheduler()).subscribe(() -> destroy(), Functions.ON_ERROR_MISSING);
            }
        }
    }

    public static void cancelSpeechInProgress() {
        TextToSpeechRunner textToSpeechRunner = currentTTSRunner;
        if (textToSpeechRunner != null) {
            TextToSpeechRunner.destroyRunner(textToSpeechRunner);
            currentTTSRunner = null;
        }
    }

    /**
     * Any earlier speech is cut off before the new text starts; null text only cancels.
     */
    public static void speak(Context context, String str) {
        cancelSpeechInProgress();
        if (str != null) {
            currentTTSRunner = new TextToSpeechRunner(context, str);
        }
    }
}
