/*
 * Drives real-name certification through Robolectric, with accounts created and logged in through
 * Accounts and the results checked both on screen and in what the server stores. Pictures reach
 * the form through takePicture: a system property names the file, the add tile and the first
 * dialog row are clicked, and AppDriver.follow runs the capture activity that reads the property.
 * The property is process-wide, so tearDown clears it after each test. The first test opens the
 * form from the Me tab and submits a complete certification. The second opens the form directly,
 * submits it with parts missing to check which part is asked for first, and has a first submission
 * refused. It then changes the number through the modify flow and submits again.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: real-name certification, from the Me tab to the submitted certification. */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    /**
     * The card number used wherever the submission is expected to pass; the second test first
     * submits a different number and later types this one in.
     */
    private static final String NUMBER = "11010519491231002X";

    @After
    public void tearDown() {
        // Without this, a later test in the same JVM could pick up a picture path left over from
        // this one.
        System.clearProperty(BDShadowActivity.PROPERTY_PICTURE);
    }

    /** The front of an ID card as the stand-in server reads it: its text lines. */
    private static File cardFront(String name, String number, String address) throws IOException {
        // deleteOnExit removes the file only when the JVM ends, so the files stay for the length
        // of the run.
        File file = File.createTempFile("card", ".txt");
        file.deleteOnExit();
        // One key=value line each for name, number and address, written as UTF-8.
        Files.write(file.toPath(), ("name=" + name + "\nnumber=" + number + "\naddress=" + address + "\n")
                .getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Adds a picture to a pictures view as a user does: its add tile, then the camera. */
    private static void takePicture(PicturesView view, File picture) {
        System.setProperty(BDShadowActivity.PROPERTY_PICTURE, picture.getPath());
        // Child 1 of a pictures view holds its tiles and child 0 is its title (used in the first
        // test); the last tile is the add tile, so this works whether or not pictures are already
        // there.
        ViewGroup tiles = (ViewGroup) view.getChildAt(1);
        Accounts.click(tiles.getChildAt(tiles.getChildCount() - 1));
        // Row 0 of the chooser dialog is the option that leads to the capture activity.
        PersonalActivityTest.clickRow(ShadowDialog.getLatestDialog(), 0);
        AppDriver.follow(BDShadowActivity.class);
    }

    private static void type(Activity screen, int itemId, String text) {
        // Each form row has an inner EditText with the same library id, so the lookup is first
        // narrowed to the row with itemId.
        EditText value = screen.findViewById(itemId).findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_et_item_value);
        value.setText(text);
    }

    /** Goes through the face-match explanation and lets the capture stand-in take the face. */
    private static void recordFace(CertificationActivity certification) throws IOException {
        Accounts.click(certification.findViewById(R.id.layout_record_face));
        // The started intent is read before follow consumes it, because receiveResult below needs
        // that same intent to route the result back.
        Intent explainIntent = Shadows.shadowOf(certification).peekNextStartedActivityForResult().intent;
        FaceMatchExplainActivity explain = AppDriver.follow(FaceMatchExplainActivity.class);
        Accounts.click(explain.findViewById(R.id.btn_got_it));
        // The explanation screen finishes itself once its button is tapped.
        assertTrue(explain.isFinishing());
        // Robolectric does not pass a result between activities on its own, so the explanation's
        // result code is handed back by hand; only then does the form start the capture.
        Shadows.shadowOf(certification).receiveResult(explainIntent, Shadows.shadowOf(explain).getResultCode(), null);
        // The property is set after the explanation returns, so the next capture reads the face
        // picture.
        System.setProperty(BDShadowActivity.PROPERTY_PICTURE, PersonalActivityTest.picture("face").getPath());
        AppDriver.follow(BDShadowActivity.class);
        TextView match = certification.findViewById(R.id.tv_match);
        // The match label changes only after the captured face has been handled, so it is awaited.
        AppDriver.await("the recorded face", () -> "Recorded".equals(match.getText().toString()));
    }

    private static ActivityController<MainActivity> meTab() {
        // setup runs create, start and resume before the tab is chosen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.navigation_bar);
        // Tab index 2 is the Me tab.
        tabs.getTabAt(2).select();
        // Idling the main looper runs the posted work of the tab switch before the caller reads
        // views.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private static String certificationState(Activity main) {
        // The certification state is the text value shown in the verified row of the Me tab.
        return PersonalActivityTest.value(main.getWindow().getDecorView(), R.id.ib_realname_verified);
    }

    @Test
    public void certifiesFromMeTabAndShowsWhatWasSubmitted() throws IOException {
        // register returns the phone that serves as the login.
        String phone = Accounts.register("Lin Feng");
        Accounts.login(phone);
        ActivityController<MainActivity> main = meTab();
        // Waits for the employee's data so the state read next is the loaded one, not an initial
        // value.
        AppDriver.await("the employee's data", () -> "Lin Feng".equals(((TextView) main.get()
                .findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("Not certified", certificationState(main.get()));
        Accounts.click(main.get().findViewById(R.id.ib_realname_verified));
        CertificationActivity certification = AppDriver.follow(CertificationActivity.class);

        // The link in the hand-held photo's title shows the template.
        TextView holderTitle = (TextView) ((ViewGroup) certification.findViewById(R.id.pv_holder)).getChildAt(0);
        // Robolectric does not route touches to text spans, so the first ClickableSpan in the
        // title is invoked directly.
        Spanned title = (Spanned) holderTitle.getText();
        title.getSpans(0, title.length(), ClickableSpan.class)[0].onClick(holderTitle);
        IdCardTemplateActivity template = AppDriver.follow(IdCardTemplateActivity.class);
        // The template image is expected as a square whose side is half the screen width in
        // pixels.
        int halfWidth = template.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(halfWidth, template.findViewById(R.id.iv_content).getLayoutParams().width);
        assertEquals(halfWidth, template.findViewById(R.id.iv_content).getLayoutParams().height);
        Accounts.click(template.findViewById(R.id.btn_got_it));
        // The got-it button closes the template and returns to the form.
        assertTrue(template.isFinishing());

        // The front is read by the server: name, number and address fill the form.
        takePicture(certification.findViewById(R.id.pv_positive), cardFront("Lin Feng", NUMBER, "5 Chang'an Avenue, Beijing"));
        // The card's details arrive only after the server has read the uploaded front, so they are
        // awaited.
        AppDriver.await("the card's details", () -> NUMBER.equals(PersonalActivityTest.value(
                certification.getWindow().getDecorView(), R.id.ib_id_card_number)));
        assertEquals("Lin Feng", PersonalActivityTest.value(certification.getWindow().getDecorView(), R.id.ib_name));
        assertEquals("5 Chang'an Avenue, Beijing", PersonalActivityTest.value(certification.getWindow().getDecorView(), R.id.ib_id_card_address));
        PicturesView negative = certification.findViewById(R.id.pv_negative);
        takePicture(negative, PersonalActivityTest.picture("back"));
        AppDriver.await("the back", () -> negative.getPicturePaths().size() == 1);
        PicturesView holder = certification.findViewById(R.id.pv_holder);
        takePicture(holder, PersonalActivityTest.picture("holder"));
        AppDriver.await("the hand-held photo", () -> holder.getPicturePaths().size() == 1);
        recordFace(certification);

        // With every part present, submitting shows an AlertDialog whose message confirms the
        // submission.
        Accounts.click(certification.findViewById(R.id.btn_submit));
        AppDriver.await("the submission", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog submitted = ShadowDialog.getLatestDialog();
        assertEquals("The certification info is submitted",
                ((TextView) submitted.findViewById(android.R.id.message)).getText().toString());
        // Dismissing the dialog is what closes the form; the idle lets that run before isFinishing
        // is checked.
        submitted.dismiss();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(certification.isFinishing());

        // Back on the Me tab: the new state, and the certification as submitted.
        main.pause().resume();
        AppDriver.await("the new state", () -> "Certification passed".equals(certificationState(main.get())));
        Accounts.click(main.get().findViewById(R.id.ib_realname_verified));
        ViewCertificationActivity view = AppDriver.follow(ViewCertificationActivity.class);
        View screen = view.getWindow().getDecorView();
        AppDriver.await("the certification", () -> NUMBER.equals(PersonalActivityTest.value(screen, R.id.ib_id_no)));
        assertEquals("Lin Feng", PersonalActivityTest.value(screen, R.id.ib_real_name));
        assertEquals("5 Chang'an Avenue, Beijing", PersonalActivityTest.value(screen, R.id.ib_id_address));
        // The stored certification is fetched from the server so the pictures shown can be
        // compared with the stored URLs.
        JsonObject stored = Accounts.call("GET", "employee/employee/real-name/mobile", null, null, null).getAsJsonObject("data");
        assertEquals(stored.get("certificateFront").getAsString(), ((PicturesView) view.findViewById(R.id.pv_positive)).getPicturePaths().get(0));
        assertEquals(stored.get("certificateBack").getAsString(), ((PicturesView) view.findViewById(R.id.pv_negative)).getPicturePaths().get(0));
        assertEquals(stored.get("certificateFace").getAsString(), ((PicturesView) view.findViewById(R.id.pv_handle)).getPicturePaths().get(0));
        // The face photo is stored as a URL on the loopback address, not as a path on the device.
        assertTrue(stored.get("facePhoto").getAsString().startsWith("http://127.0.0.1:"));
        // realNameFlag 2 goes with a passed certification here; the second test sees 3 after its
        // first number is refused.
        assertEquals(2, Accounts.me().get("realNameFlag").getAsInt());
    }

    @Test
    public void submissionNeedsEachPartAndRefusedOneCanBeModified() throws IOException {
        String phone = Accounts.register("Gao Yan");
        Accounts.login(phone);
        // Opened directly rather than from the Me tab, so no MainActivity exists until the refusal
        // is checked.
        CertificationActivity certification = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        View screen = certification.getWindow().getDecorView();
        View submit = certification.findViewById(R.id.btn_submit);

        // Each missing part is asked for in turn.
        Accounts.click(submit);
        // The face match is asked for first, before any picture.
        assertEquals("Please match your face", ShadowToast.getTextOfLatestToast());
        recordFace(certification);
        Accounts.click(submit);
        assertEquals("Please upload the front of the card", ShadowToast.getTextOfLatestToast());
        PicturesView positive = certification.findViewById(R.id.pv_positive);
        takePicture(positive, cardFront("Gao Yan", "110105194912310021", "8 Jianguo Road, Beijing"));
        AppDriver.await("the card's details", () -> "110105194912310021".equals(PersonalActivityTest.value(screen, R.id.ib_id_card_number)));
        // Removing the front clears what was read from it.
        Accounts.click(((ViewGroup) positive.getChildAt(1)).getChildAt(0)
                .findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_picture_remove));
        assertEquals("", PersonalActivityTest.value(screen, R.id.ib_name));
        assertEquals("", PersonalActivityTest.value(screen, R.id.ib_id_card_number));
        assertEquals("", PersonalActivityTest.value(screen, R.id.ib_id_card_address));
        Accounts.click(submit);
        // With the front removed, the front is asked for again, even though the face is already
        // recorded.
        assertEquals("Please upload the front of the card", ShadowToast.getTextOfLatestToast());
        takePicture(positive, cardFront("Gao Yan", "110105194912310021", "8 Jianguo Road, Beijing"));
        AppDriver.await("the card's details", () -> "110105194912310021".equals(PersonalActivityTest.value(screen, R.id.ib_id_card_number)));
        // The address is emptied after the front was read, so the address check is reached on its
        // own; the order is face, front, address, back, then the hand-held photo.
        type(certification, R.id.ib_id_card_address, "");
        Accounts.click(submit);
        assertEquals("Please enter the address", ShadowToast.getTextOfLatestToast());
        type(certification, R.id.ib_id_card_address, "8 Jianguo Road, Beijing");
        Accounts.click(submit);
        assertEquals("Please upload the back of the card", ShadowToast.getTextOfLatestToast());
        PicturesView negative = certification.findViewById(R.id.pv_negative);
        takePicture(negative, PersonalActivityTest.picture("back"));
        AppDriver.await("the back", () -> negative.getPicturePaths().size() == 1);
        Accounts.click(submit);
        assertEquals("Please upload the photo with the card", ShadowToast.getTextOfLatestToast());
        PicturesView holder = certification.findViewById(R.id.pv_holder);
        takePicture(holder, PersonalActivityTest.picture("holder"));
        AppDriver.await("the hand-held photo", () -> holder.getPicturePaths().size() == 1);

        // The number's check digit is wrong: the server refuses it, and the Me tab says why.
        Accounts.click(submit);
        AppDriver.await("the submission", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // realNameFlag 3 is read from the server right after this submission, before the Me tab is
        // opened.
        assertEquals(3, Accounts.me().get("realNameFlag").getAsInt());
        ActivityController<MainActivity> main = meTab();
        AppDriver.await("the refusal", () -> "Certification refused: The ID card number is not valid"
                .equals(certificationState(main.get())));

        // A refused certification is shown, and modifying it starts from what was submitted.
        Accounts.click(main.get().findViewById(R.id.ib_realname_verified));
        ViewCertificationActivity view = AppDriver.follow(ViewCertificationActivity.class);
        AppDriver.await("the certification", () -> "Gao Yan".equals(PersonalActivityTest.value(
                view.getWindow().getDecorView(), R.id.ib_real_name)));
        Accounts.click(view.findViewById(R.id.btn_modify_certification));
        // Confirming the dialog closes the view and opens the form again, filled with what was
        // submitted.
        Accounts.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(view.isFinishing());
        CertificationActivity modify = AppDriver.follow(CertificationActivity.class);
        View form = modify.getWindow().getDecorView();
        assertEquals("110105194912310021", PersonalActivityTest.value(form, R.id.ib_id_card_number));
        assertEquals("8 Jianguo Road, Beijing", PersonalActivityTest.value(form, R.id.ib_id_card_address));
        // The face is still marked as recorded, so the modified form can be submitted without
        // matching it again.
        assertEquals("Recorded", ((TextView) modify.findViewById(R.id.tv_match)).getText().toString());
        // Only the number is changed before the new submission.
        type(modify, R.id.ib_id_card_number, NUMBER);
        Accounts.click(modify.findViewById(R.id.btn_submit));
        AppDriver.await("the new submission", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(modify.isFinishing());
        assertEquals(2, Accounts.me().get("realNameFlag").getAsInt());
        JsonObject stored = Accounts.call("GET", "employee/employee/real-name/mobile", null, null, null).getAsJsonObject("data");
        // The server now keeps the corrected number.
        assertEquals(NUMBER, stored.get("certificateNumber").getAsString());
    }
}
