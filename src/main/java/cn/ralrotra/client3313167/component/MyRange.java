/*
 * Lays out a minus button, a numeric EditText starting at 1 and a plus button. The click listeners
 * and RangeTextWatcher are separate classes that reach the field, the maximum and the change
 * listener through the static getters. getValue falls back to 1 when the text is not a number.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecrementClickListener;
import unnamed.RangeIncrementClickListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity picker: minus, a number field and plus, kept between 1 and the maximum.
 */
public class MyRange extends LinearLayout {
    private EditText editText;
    /**
     * 99999 until setMax is called; nothing in this class compares the value against it.
     */
    private int max = 99999;
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onChanged(int value);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new RangeDecrementClickListener(this));
        editText = new EditText(context);
        // TYPE_CLASS_NUMBER without the signed flag limits typing to digits, so a minus sign
        // cannot be entered.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText("1");
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new RangeIncrementClickListener(this));
        addView(minus);
        addView(editText);
        addView(plus);
    }

    public int getValue() {
        try {
            // Empty text, or digits beyond int range such as 99999999999, throw and give 1;
            // otherwise the parsed value is returned as is, even when it is above max.
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public static EditText getEditText(MyRange range) {
        return range.editText;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }

    public static ChangeListener getChangeListener(MyRange range) {
        return range.changeListener;
    }

    /**
     * All three listener getters return the same changeListener field.
     */
    public static ChangeListener getIncrementListener(MyRange range) {
        return range.changeListener;
    }

    public static ChangeListener getDecrementListener(MyRange range) {
        return range.changeListener;
    }
}
