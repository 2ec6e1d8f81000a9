// Stands in for Stripe's CardInputWidget: three fields in a row (number, expiry MM/YY, CVC); getCard() is null until they are valid.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardInputWidget extends LinearLayout {
    private final EditText number = field("Card number", 3, InputType.TYPE_CLASS_NUMBER);
    private final EditText expiry = field("MM/YY", 1, InputType.TYPE_CLASS_DATETIME);
    private final EditText cvc = field("CVC", 1, InputType.TYPE_CLASS_NUMBER);

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private EditText field(String hint, float weight, int inputType) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    public void setPostalCodeRequired(boolean required) { }

    public void setPostalCodeEnabled(boolean enabled) { }

    public Card getCard() {
        String digits = number.getText().toString().replaceAll("[ -]", "");
        String[] date = expiry.getText().toString().split("/");
        String code = cvc.getText().toString();
        if (!digits.matches("\\d{12,19}") || date.length != 2 || !date[0].matches("\\d{1,2}") || !date[1].matches("\\d{2}") || !code.matches("\\d{3,4}")) return null;
        int month = Integer.parseInt(date[0]);
        return month < 1 || month > 12 ? null : new Card(digits, month, 2000 + Integer.parseInt(date[1]), code);
    }
}
