package com.galnotra.app.dcontrolsales.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.galnotra.app.dcontrolsales.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * ContinuousEditText's continuous input: what does not fit one field runs on into the next, a
 * delete at the start of a field deletes in the one before, and a paste is split the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinuousEditTextTest {

    private static ContinuousEditText field(Context context, int maxLength) {
        ContinuousEditText field = new ContinuousEditText(context);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return field;
    }

    @Test
    public void inputRunsOnDeleteGoesBackPasteSplits() {
        LoginActivity context = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ContinuousEditText first = field(context, 3);
        ContinuousEditText second = field(context, 4);
        first.setNextEditText(second);
        assertSame(first, second.getLastEditText());
        assertEquals(3, first.getMaxLength());

        // typed by the keyboard: the overflow runs on into the next field
        first.onCreateInputConnection(new EditorInfo()).commitText("13812", 1);
        assertEquals("138", first.getText().toString());
        assertEquals("12", second.getText().toString());
        // typed in the middle: the text after the caret is pushed on, too
        first.setSelection(1);
        first.onCreateInputConnection(new EditorInfo()).commitText("9", 1);
        assertEquals("193", first.getText().toString());
        assertEquals("812", second.getText().toString());

        // delete at the start of the second field deletes the end of the first
        second.setSelection(0);
        second.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        second.onKeyUp(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("19", first.getText().toString());
        assertEquals("812", second.getText().toString());

        // a paste is split like typing
        first.setText("");
        second.setText("");
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "1395678"));
        first.onTextContextMenuItem(android.R.id.paste);
        assertEquals("139", first.getText().toString());
        assertEquals("5678", second.getText().toString());
    }
}
