/*
 * Builds a horizontal row of a text field that takes all spare width and a send button.
 * SendMessageClickListener handles the tap and reaches the field, the input manager and the
 * registered SendListener through the static getters.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.R;
import unnamed.SendMessageClickListener;

/**
 * A text field with a send button; sending hides the keyboard.
 */
public class MySendMessage extends LinearLayout {
    private EditText editText;
    private SendListener sendListener;
    private InputMethodManager inputMethodManager;

    public interface SendListener {
        void onSend();
    }

    public MySendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Looked up once from the constructor's context and kept for the click listener.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText = new EditText(context);
        // Width 0 with weight 1 makes the field fill whatever width the button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.send);
        send.setOnClickListener(new SendMessageClickListener(this));
        addView(send);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null is stored as given.
     */
    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    /**
     * Returns the raw text, so an empty string or surrounding spaces reach the caller unchanged.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public static SendListener getSendListener(MySendMessage view) {
        return view.sendListener;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage view) {
        return view.inputMethodManager;
    }

    public static EditText getEditText(MySendMessage view) {
        return view.editText;
    }
}
