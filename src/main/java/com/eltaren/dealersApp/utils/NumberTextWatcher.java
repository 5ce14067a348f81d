package com.eltaren.dealersApp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Groups the digits of a number field in thousands while it is typed: "125000" shows "125,000".
 * With integerOnly every character but the digits is dropped; without it, a decimal point and the
 * digits after it are kept as typed.
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final boolean integerOnly;

    public NumberTextWatcher(EditText editText, boolean integerOnly) {
        this.editText = editText;
        this.integerOnly = integerOnly;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fraction = "";
        int point = text.indexOf('.');
        if (!integerOnly && point >= 0) {
            fraction = "." + text.substring(point + 1).replaceAll("[^0-9]", "");
            text = text.substring(0, point);
        }
        String digits = text.replaceAll("[^0-9]", "");
        String formatted = digits.isEmpty() ? fraction
                : NumberFormat.getNumberInstance(Locale.US).format(new BigInteger(digits)) + fraction;
        if (formatted.equals(s.toString()))
            return;
        // Not called again for its own change.
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
