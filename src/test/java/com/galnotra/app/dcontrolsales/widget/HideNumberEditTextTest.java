/*
 * Drives HideNumberEditText through hide rules of 3+4 and 6+4 and then through shown mode,
 * checking the joined text it returns. When hidden, the start field overflows into the end field
 * and getText places the mask between the two parts.
 */
package com.galnotra.app.dcontrolsales.widget;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * HideNumberEditText's masking: hidden, the number is its kept start and end with the mask
 * between (a report's 3+4 phone, 6+4 ID card); shown, it is the whole number within its length.
 */
@RunWith(RobolectricTestRunner.class)
public class HideNumberEditTextTest {

    @Test
    public void hiddenNumberIsStartMaskEndShownNumberIsWhole() {
        HideNumberEditText number = new HideNumberEditText(Robolectric.buildActivity(LoginActivity.class).setup().get());
        ContinuousEditText start = number.findViewById(R.id.et_start_number);

        number.setHideRule(3, 4);
        number.setHide(true);
        // When hidden, the single whole-number field is gone and input goes to the start and end
        // fields.
        assertEquals(View.GONE, number.findViewById(R.id.et_number).getVisibility());
        // Of the seven digits "1385678", the first three fill the start field and the other four
        // run on to the end, which gives "138****5678" with the four-character mask.
        start.onCreateInputConnection(new EditorInfo()).commitText("1385678", 1);
        assertEquals("138****5678", number.getText().toString());

        number.setHideRule(6, 4);
        number.setHideChar("********");
        // The 6+4 rule is set together with an eight-character mask, so the start and end passed
        // here give an 18-character result.
        number.setText("440301", "123X");
        assertEquals("440301********123X", number.getText().toString());

        number.setHide(false);
        // With the length set to 11, the 12-digit text is cut to its first 11 digits, and the
        // hidden-number layout is gone.
        number.setLength(11);
        number.setText("138000000001");
        assertEquals(View.GONE, number.findViewById(R.id.layout_hide_number).getVisibility());
        assertEquals("13800000000", number.getText().toString());
    }
}
