/*
 * Each click makes a new SpeechRecognizer with a free-form language model; the anonymous
 * RecognitionListener sends the first result through textInputControl and destroys the recognizer
 * on results or error, so one tap is one listen.
 */
package remote;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import java.util.ArrayList;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * The voice search FAB: listens once through the phone's speech recognizer and types the best
 * match on the TV.
 */
public final class FabThirdListener implements View.OnClickListener {
    public final remfragtv activity;

    public FabThirdListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        remfragtv.vibrateIfEnabled(activity);
        // SpeechRecognizer must be created and used on the main thread, where click callbacks run;
        // without the record-audio permission the session ends in onError.
        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // The list is ranked best first; null or empty results send nothing but still
                // release the recognizer.
                if (matches != null && !matches.isEmpty()) {
                    activity.textInputControl.sendText(matches.get(0));
                }
                recognizer.destroy();
            }

            @Override
            public void onError(int error) {
                recognizer.destroy();
            }

            // RecognitionListener has no default methods, so the other callbacks need empty
            // bodies.
            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onRmsChanged(float rmsdB) { }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onPartialResults(Bundle partialResults) { }
            @Override public void onEvent(int eventType, Bundle params) { }
        });
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
    }
}
