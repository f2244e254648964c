/*
 * Shows a two-line message that is revealed one character at a time. init shows the tip string
 * split by splitIntoLines and creates a Handler whose message loop sets one more character on each
 * tick. animateText starts that loop, and cancelTyping stops it and hides the view. fullText and
 * charIndex are shared between animateText and the handler.
 */
package com.ai.aibrowser.browser.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ai.aibrowser.R;
import com.filespro.base.core.utils.lang.ObjectStore;

public class TypewriterTextView extends AppCompatTextView {

    public CharSequence fullText;
    public int charIndex = 0;
    public long charDelay = 60;
    public Handler typeHandler;

    public TypewriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        String text = ObjectStore.getContext().getString(R.string.browser_reward_time_tip);
        String[] lines = splitIntoLines(text);
        this.setText(lines[0]+"\n"+lines[1]);
        // The no-argument Handler binds to the looper of the thread that builds the view, so every
        // tick runs on that thread.
        typeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The check lets charIndex equal the length, so the last tick shows the whole
                // text. A 5-character text gets six setText calls, from empty to full, and a
                // seventh message that ends the loop.
                if (fullText != null && charIndex <= fullText.length()) {
                    setText(fullText.subSequence(0, charIndex++));
                    sendEmptyMessageDelayed(0, charDelay);
                }
            }
        };
    }

    public void animateText(CharSequence text) {
        String[] lines = splitIntoLines(String.valueOf(text));
        fullText = lines[0] + "\n"+lines[1];
        charIndex = 0;
        setText("");
        // Clearing any pending tick first means restarting in the middle of an animation never
        // runs two loops at once.
        typeHandler.removeMessages(0);
        typeHandler.sendEmptyMessageDelayed(0, charDelay);
    }

    public void cancelTyping() {
        typeHandler.removeMessages(0);
        setVisibility(GONE);
    }

    /**
     * Takes effect from the next scheduled tick.
     */
    public void setCharacterDelay(long delayMillis) {
        this.charDelay = delayMillis;
    }

    // Splits the text into two lines of roughly equal length, at word boundaries when possible
    public static String[] splitIntoLines(String text) {
        String[] words = text.split(" ");

        StringBuilder firstLine = new StringBuilder();
        StringBuilder secondLine = new StringBuilder();

        // halfLength counts the spaces as well as the letters.
        int halfLength = text.length() / 2;

        // Text with no spaces is cut at its middle character instead, so "Hello" becomes "He" and
        // "llo".
        if (words.length == 1) {
            firstLine.append(text.substring(0, halfLength));
            secondLine.append(text.substring(halfLength));
        } else {
            for (String word : words) {
                // The first-line length counts trailing spaces. "Watch ads to earn time" (22
                // chars, half 11) gives "Watch ads" and "to earn time". Once a word has gone to
                // the second line, all later words follow it there.
                if (secondLine.length() == 0 && firstLine.length() + word.length() <= halfLength) {
                    firstLine.append(word).append(" ");
                } else {
                    secondLine.append(word).append(" ");
                }
            }
        }
        // trim removes the space appended after each word; if the first word is longer than
        // halfLength, every word goes to the second line and the first line stays empty.
        return new String[]{firstLine.toString().trim(), secondLine.toString().trim()};
    }
}
