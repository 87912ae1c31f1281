/*
 * Edits every field of the personal screen and checks the server and a fresh screen. The avatar
 * comes from a picture file handed to the library's camera screen through a system property, which
 * tearDown removes. Gender and the avatar source are picked from bottom sheets of rows, the
 * birthday from a date picker, the address from a three-level region dialog and the name on its
 * own screen. The server's saved values are then read back, and a new personal screen must show
 * them.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Dialog;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.google.gson.JsonObject;
import com.solrotro.baselibrary.dialog.AddressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6: personal data (avatar, name, gender, birthday, address) saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @After
    public void tearDown() {
        // Removes the picture path so no later test picks up this file.
        System.clearProperty(BDShadowActivity.PROPERTY_PICTURE);
    }

    /**
     * Reads the value text of an item row.
     */
    static String value(View screen, int id) {
        return ((ItemButton) screen.findViewById(id)).getValue().toString();
    }

    /** A small picture file standing in for what the camera takes. */
    static File picture(String name) throws IOException {
        // A real PNG on disk, removed when the JVM exits.
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        // A 40x30 RGB image with one pixel set, written as PNG so it decodes as an ordinary
        // picture.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff0000);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Clicks the row of a bottom sheet of operations. */
    static void clickRow(Dialog dialog, int position) {
        // The sheet's rows are the children of its operations layout, counted from 0.
        ViewGroup rows = dialog.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_layout_ops);
        Accounts.click(rows.getChildAt(position));
    }

    @Test
    public void editsPersonalDataAndShowsItAfterReload() throws IOException {
        String phone = Accounts.register("Sun Li");
        Accounts.login(phone);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        View screen = personal.getWindow().getDecorView();
        AppDriver.await("the employee's data", () -> "Sun Li".equals(value(screen, R.id.ib_name)));
        assertEquals(phone, value(screen, R.id.ib_phone_number));

        // Avatar: take a picture with the camera; it is uploaded and saved as the head image.
        System.setProperty(BDShadowActivity.PROPERTY_PICTURE, picture("avatar").getPath());
        Accounts.click(screen.findViewById(R.id.iv_avatar));
        clickRow(ShadowDialog.getLatestDialog(), 0);
        AppDriver.follow(BDShadowActivity.class);
        // The head image stays JSON null until the upload has saved it.
        AppDriver.await("the uploaded avatar", () -> !Accounts.me().get("headImage").isJsonNull());
        String headImage = Accounts.me().get("headImage").getAsString();
        assertTrue(headImage, headImage.startsWith("http://127.0.0.1:"));

        // Gender: the second row is woman.
        Accounts.click(screen.findViewById(R.id.ib_gender));
        clickRow(ShadowDialog.getLatestDialog(), 1);
        AppDriver.await("the gender", () -> personal.getString(R.string.label_women).equals(value(screen, R.id.ib_gender)));

        // Birthday: 17 May 1990 in the date picker.
        Accounts.click(screen.findViewById(R.id.ib_birthday));
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_date_picker)).updateDate(1990, 4, 17);
        Accounts.click(birthday.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm));
        AppDriver.await("the birthday", () -> "1990-05-17".equals(value(screen, R.id.ib_birthday)));

        // Address: Guangdong, then its second city Guangzhou, then its second district Tianhe.
        Accounts.click(screen.findViewById(R.id.ib_contact_address));
        AppDriver.await("the regions", () -> ShadowDialog.getLatestDialog() instanceof AddressDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AddressDialog address = (AddressDialog) ShadowDialog.getLatestDialog();
        // One index each for province, city and district, as in the comment above.
        address.setItemSelected(new Integer[]{0, 1, 1});
        Accounts.click(address.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm));
        // String.valueOf on the JSON element gives its JSON text, quotes included, so the awaited
        // string carries the quotes.
        AppDriver.await("the address", () -> "\"GuangdongGuangzhouTianhe\"".equals(String.valueOf(Accounts.me().get("address"))));

        // Name: starts from the current one.
        Accounts.click(screen.findViewById(R.id.ib_name));
        ModifyNameActivity modifyName = AppDriver.follow(ModifyNameActivity.class);
        EditText name = modifyName.findViewById(R.id.ib_name).findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_et_item_value);
        assertEquals("Sun Li", name.getText().toString());
        // The spaces around the name are trimmed before saving, giving Sun Lili.
        name.setText("  Sun Lili ");
        Accounts.click(modifyName.findViewById(R.id.btn_confirm));
        AppDriver.await("the new name", modifyName::isFinishing);

        JsonObject me = Accounts.me();
        assertEquals("Sun Lili", me.get("employeeName").getAsString());
        // 2 is what the second gender row, women, is saved as.
        assertEquals(2, me.get("gender").getAsInt());
        assertEquals("1990-05-17", me.get("birthday").getAsString());
        // Later edits leave the uploaded avatar address as it was.
        assertEquals(headImage, me.get("headImage").getAsString());

        // A reload shows what was saved.
        PersonalActivity reloaded = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        View again = reloaded.getWindow().getDecorView();
        AppDriver.await("the saved data", () -> "Sun Lili".equals(value(again, R.id.ib_name)));
        assertEquals(reloaded.getString(R.string.label_women), value(again, R.id.ib_gender));
        assertEquals("1990-05-17", value(again, R.id.ib_birthday));
        assertEquals("GuangdongGuangzhouTianhe", value(again, R.id.ib_contact_address));
        // The avatar view switches to a rounded bitmap once the saved image has loaded.
        AppDriver.await("the avatar picture", () -> ((android.widget.ImageView) again.findViewById(R.id.iv_avatar))
                .getDrawable() instanceof RoundedBitmapDrawable);
    }
}
