package com.galnotra.app.dcontrolsales.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: a track record with text and three pictures, added from the customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class AddTrackRecordActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(BDShadowActivity.PROPERTY_PICTURE);
    }

    @Test
    public void savesTextAndThreePicturesShownInTheDetail() throws IOException {
        MainActivity main = CustomerJobs.login();
        String phone = CustomerFixture.uniquePhone();
        String groupId = CustomerFixture.addGroup(null, "Pan Yue", phone).get("customGroupId").getAsString();
        // The customer's id is kept to read its stored track records after saving.
        String customId = CustomerFixture.groupCustomers(groupId).get(0).getAsJsonObject().get("id").getAsString();
        CustomDetailActivity detail = CustomDetailActivityTest.open(main, phone, "Pan Yue");

        CustomerJobs.tap(detail.findViewById(R.id.ib_add_record));
        AddTrackRecordActivity add = AppDriver.follow(AddTrackRecordActivity.class);
        assertEquals("Pan Yue", ((ItemButton) add.findViewById(R.id.ib_custom_name)).getValue().toString());
        ((EditText) add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_et_content)).setText("Wants a south-facing flat");
        PicturesView pictures = add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_pictures_view);
        // Child 1 of the pictures view holds the tiles, and the last tile is the one that adds a
        // picture, so each round taps the current last child.
        ViewGroup tiles = (ViewGroup) pictures.getChildAt(1);
        System.setProperty(BDShadowActivity.PROPERTY_PICTURE, PersonalActivityTest.picture("track").getPath());
        for (int i = 1; i <= 3; i++) {
            CustomerJobs.tap(tiles.getChildAt(tiles.getChildCount() - 1));
            // The second round picks from the album and the other two take a photo, so both
            // picture sources are exercised.
            CustomerJobs.clickDialog(i == 2 ? "Choose from album" : "Take a photo");
            AppDriver.follow(BDShadowActivity.class);
            // The round number is copied to an effectively final local so the wait lambda can read
            // it; each round waits until that many uploads are listed.
            int count = i;
            AppDriver.await("upload " + i, () -> pictures.getPicturePaths().size() == count);
        }
        // Three pictures are the most: no "add" tile is left.
        assertEquals(3, tiles.getChildCount());
        // No tile showing "+" remains once the limit is reached.
        assertTrue(CustomerJobs.find(pictures, "+") == null);

        CustomerJobs.tap(add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm));
        AppDriver.await("saved", add::isFinishing);
        JsonArray tracks = CustomDetailActivityTest.tracks(customId);
        assertEquals(1, tracks.size());
        JsonObject track = tracks.get(0).getAsJsonObject();
        // The third uploaded path must come back as recordImage3, so pictures are stored in the
        // order they were added.
        assertEquals(tracks.toString(), pictures.getPicturePaths().get(2), track.get("recordImage3").getAsString());

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The record appears in the track tab (index 2) only once the detail screen reloads, so
        // this waits for its text rather than checking at once.
        View root = detail.getWindow().getDecorView();
        AppDriver.await("the track record", () -> CustomerJobs.find(root, "Wants a south-facing flat") != null);
    }
}
