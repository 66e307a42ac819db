/*
 * Wraps Android TextToSpeech for Chinese speech. Text asked for before onInit succeeds is held and
 * spoken once it does; only the latest such text is kept.
 */
package com.example.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报（Android TextToSpeech）。初始化完成前要读的文字先存着，完成后再读。
 */
public class SpeechCompound implements TextToSpeech.OnInitListener {

    private TextToSpeech mTextToSpeech;
    private boolean mReady = false;
    private String mPending = null;

    public SpeechCompound(Context context) {
        // Uses the application context, so the engine does not keep an Activity.
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            mTextToSpeech.setLanguage(Locale.CHINA);
            mReady = true;
            if (mPending != null) {
                speaking(mPending);
                mPending = null;
            }
        } else {
            LogUtil.e("语音初始化失败:" + status);
        }
    }

    public void speaking(String text) {
        if (!mReady) {
            // Overwrites any earlier pending text; if init fails, the text is never spoken.
            mPending = text;
            return;
        }
        // QUEUE_ADD queues after any current speech; the current millis serve as the utterance id.
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
    }
}
