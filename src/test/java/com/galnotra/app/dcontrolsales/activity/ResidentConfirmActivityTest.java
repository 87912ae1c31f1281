/*
 * Drives the resident's visit confirmation through the real scanner activity. A customer QR code
 * is drawn into a PNG in the cache directory. The resident screen's for-result start is replayed
 * into a ScanQrcodeActivity, which is answered with that picture. The scanner's result is then
 * relayed back to the resident screen. The test checks the success toast, the visit message on the
 * server, a refused second scan and a refused non-customer code.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Qrcode;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.box.library.scanqrcode.ScanQrcodeActivity;
import me.box.library.scanqrcode.provider.QrcodeProvider;

import net.tellarel.app.library.util.IJsonDecoder;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: the resident confirms a customer's visit to a project by scanning the customer's QR code. */
@RunWith(RobolectricTestRunner.class)
public class ResidentConfirmActivityTest {

    @Before
    public void setUp() {
        LoggedInManager.login();
    }

    /** The picture of a customer's QR code, drawn as the customer detail draws it. */
    static File qrcodePicture(String customerId, String name) throws IOException {
        // The code's text is the JSON of a Qrcode holding only id and name.
        Qrcode qrcode = new Qrcode();
        qrcode.setId(customerId);
        qrcode.setName(name);
        return qrcodeOf(IJsonDecoder.objectToJson(qrcode), customerId);
    }

    private static File qrcodeOf(String text, String fileName) throws IOException {
        // Named after the id, so a second picture for the same id overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName + ".png");
        // A one-element array lets the lambda hand the bitmap out, since a lambda cannot assign a
        // local variable.
        Bitmap[] drawn = new Bitmap[1];
        QrcodeProvider.create(text, 400, 400, bitmap -> drawn[0] = bitmap);
        try (OutputStream out = new FileOutputStream(file)) {
            // drawn[0] is read as soon as create returns, so this relies on the callback having
            // fired by then; otherwise the compress call throws NullPointerException.
            drawn[0].compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void scanningACustomerConfirmsTheVisit() throws IOException {
        File picture = qrcodePicture("C2", "Sun Li");
        ResidentConfirmActivity resident = Robolectric.buildActivity(ResidentConfirmActivity.class, new Intent()).setup().get();
        RecyclerView estates = view(resident, R.id.rv_list);
        // Three estates must be loaded before position 2, the third, can be tapped.
        AppDriver.await("the three estates", () -> estates.getAdapter() != null && estates.getAdapter().getItemCount() == 3);

        // Hillview Court, then the scanner, which reads the code from the picture chosen.
        ProjectJobsDriver.clickRow(estates, 2);
        // The tap queues a started-for-result intent; getNext takes it off the queue, so each
        // later tap is read afresh.
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(resident).getNextStartedActivityForResult();
        assertEquals(ScanQrcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Building the scanner from that same intent gives it the extras the resident screen sent.
        ScanQrcodeActivity scanner = Robolectric.buildActivity(ScanQrcodeActivity.class, scan.intent).setup().get();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(scanner).getNextStartedActivityForResult();
        // On setup the scanner asks for a picture with a content pick; the picture answers it in
        // place of a camera.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Shadows.shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        // The resident screen gets the scanner's code and data exactly as Android would deliver
        // them.
        Shadows.shadowOf(resident).receiveResult(scan.intent, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());

        String success = resident.getString(R.string.prompt_scan_success);
        AppDriver.await("the confirmed visit", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        boolean visiting = false;
        // Checks up to 100 messages of that type; the OR keeps visiting true once any content
        // matches.
        for (JsonElement message : ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=100")
                .getAsJsonObject().getAsJsonArray("objects")) {
            visiting |= message.getAsJsonObject().get("content").getAsString().equals("Sun Li is visiting Hillview Court");
        }
        assertTrue("no visit message for the customer's employee", visiting);

        // A second scan of the same customer at the same project the same day is refused.
        ProjectJobsDriver.clickRow(estates, 2);
        scan = Shadows.shadowOf(resident).getNextStartedActivityForResult();
        // Replays the first scanner's result, so the same customer code arrives again without a
        // new picture.
        Shadows.shadowOf(resident).receiveResult(scan.intent, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        AppDriver.await("the refusal", () -> "This customer's visit was already confirmed today".equals(ShadowToast.getTextOfLatestToast()));

        // A code that is no customer's is refused on the device.
        ProjectJobsDriver.clickRow(estates, 2);
        scan = Shadows.shadowOf(resident).getNextStartedActivityForResult();
        ScanQrcodeActivity other = Robolectric.buildActivity(ScanQrcodeActivity.class, scan.intent).setup().get();
        pick = Shadows.shadowOf(other).getNextStartedActivityForResult();
        Shadows.shadowOf(other).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(qrcodeOf("https://example.com/flats", "link"))));
        Shadows.shadowOf(resident).receiveResult(scan.intent, Shadows.shadowOf(other).getResultCode(), Shadows.shadowOf(other).getResultIntent());
        // Checked at once with no await, so the refusal toast has to appear within receiveResult
        // itself.
        assertEquals(resident.getString(R.string.prompt_qrcode_not_custom), ShadowToast.getTextOfLatestToast());
    }
}
