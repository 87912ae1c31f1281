/*
 * Registers and logs in a new account, then opens the name screen and waits for the current name
 * to fill its field. The field is set to spaces only and confirmed, which must show the
 * please-input-name prompt, keep the screen open and leave the server's name unchanged.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.widget.EditText;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J6: a blank name is not sent; the screen asks for one. */
@RunWith(RobolectricTestRunner.class)
public class ModifyNameActivityTest {

    @Test
    public void blankNameIsAskedForAndNotSaved() {
        String phone = Accounts.register("Xu Ning");
        Accounts.login(phone);
        ModifyNameActivity modifyName = Robolectric.buildActivity(ModifyNameActivity.class).setup().get();
        // The name row is an item view whose editable field sits under the library's value id.
        EditText name = modifyName.findViewById(R.id.ib_name).findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_et_item_value);
        AppDriver.await("the current name", () -> "Xu Ning".equals(name.getText().toString()));
        // Spaces alone count as a blank name.
        name.setText("   ");
        Accounts.click(modifyName.findViewById(R.id.btn_confirm));
        assertEquals(modifyName.getString(R.string.prompt_please_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(modifyName.isFinishing());
        assertEquals("Xu Ning", Accounts.me().get("employeeName").getAsString());
    }
}
