/*
 * Robolectric tests that drive type-1 form pages from start to finish. Each test builds an
 * ActionItem and lets ActionNavigator start a screen from a first activity. That started intent is
 * then built into a second BaseActivity, whose mainLayout holds the ActionView being checked.
 * Host.waitFor polls until asynchronous loads settle, so open also waits for ActionView.isLoaded
 * before any field is read. Fields are read by index from ActionView.getFields, so the assertions
 * depend on the field order the server sends for action 101. Dialog checks go through dialogAfter,
 * which skips ProgressDialogs and any dialog already handled.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3313167.view.ActionView;
import unnamed.ActionField;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionNavigator;
import unnamed.CommentInputLayout;
import unnamed.StringPair;

/**
 * Form pages (type 1), opened from an item as the home screen opens them, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionViewTest {
    /**
     * Screen built from the navigation intent; open sets it, and assertions read its title and its
     * queue of started activities.
     */
    private BaseActivity page;
    /**
     * First child of page.mainLayout; its fields, container and file buttons are reached through
     * ActionView's static accessors.
     */
    private ActionView form;

    /**
     * Opens the item from a first screen, as the home screen does, and starts the screen it asks for.
     */
    static BaseActivity openPage(ActionItem item) throws Exception {
        // Called only for its effect; the returned server is ignored here, while later tests use
        // the same call to reach and swap its routes.
        Host.server();
        BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The next screen may be started asynchronously, so the following line polls with peek
        // instead of reading the queue at once.
        ActionNavigator.navigate(start, item, null);
        Host.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peek only looked at, so the first
        // activity's queue is empty again.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds a type-1 item for the given action and source, opens it, and blocks until the form
     * reports loaded, because fields arrive asynchronously.
     */
    private void open(int actionId, String sourceId) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 1;
        item.actionId = actionId;
        item.sourceId = sourceId;
        page = openPage(item);
        form = (ActionView) page.mainLayout.getChildAt(0);
        Host.waitFor(() -> ActionView.isLoaded(form));
    }

    /**
     * Returns the widget of the index-th field in getFields order; for action 101, index 0 is the
     * text input and indexes 1 and 2 are the linked spinners.
     */
    private View field(int index) {
        return ((ActionField) ActionView.getFields(form).get(index)).view;
    }

    /**
     * Waits for a dialog other than previous; null accepts the first one. ProgressDialog extends
     * AlertDialog, so the instanceof check keeps a loading spinner from being returned.
     */
    static AlertDialog dialogAfter(AlertDialog previous) throws Exception {
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * A reply replaces the container, so this waits for three things: a container object other
     * than old, the form loaded again, and old no longer the first child.
     */
    private void waitForNewPage(LinearLayout old) throws Exception {
        Host.waitFor(() -> ActionView.getContainer(form) != old && ActionView.isLoaded(form) && form.getChildAt(0) != old);
    }

    @Test
    public void formDrawsEveryFieldKind() throws Exception {
        // Action 101 yields eight fields: a text input, two spinners, a three-entry group, a
        // second group, an image, an ActionItemLayout and a two-child group.
        open(101, "survey");
        assertEquals("Survey", page.titleView.getText().toString());
        assertEquals(8, ActionView.getFields(form).size());
        assertTrue(field(0) instanceof EditText);
        assertTrue(field(1) instanceof Spinner && field(2) instanceof Spinner);
        assertEquals(3, ((ViewGroup) field(3)).getChildCount());
        assertTrue(field(5) instanceof ImageView);
        // Clicking the image field starts ImageViewDialogActivity, which is read straight from the
        // page's queue of started activities.
        field(5).performClick();
        assertEquals(ImageViewDialogActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(field(6) instanceof ActionItemLayout);
        assertEquals(2, ((ViewGroup) field(7)).getChildCount());
        // The button row is the container's last child, placed after every field view.
        LinearLayout buttons = (LinearLayout) ActionView.getContainer(form).getChildAt(ActionView.getContainer(form).getChildCount() - 1);
        assertEquals("Send", ((Button) buttons.getChildAt(0)).getText().toString());
    }

    @Test
    public void parentChoiceLoadsChildOptionsAndShowsServerError() throws Exception {
        // The district spinner starts with two options; choosing city 1 reloads it with three, and
        // choosing city 2 yields a server error shown as a toast.
        open(101, "survey");
        Spinner city = (Spinner) field(1);
        Spinner district = (Spinner) field(2);
        // The child spinner's first load must finish before the parent changes, or the later count
        // check could still see the initial list.
        Host.waitFor(() -> district.getAdapter() != null && district.getAdapter().getCount() == 2);
        city.setSelection(1);
        Host.waitFor(() -> district.getAdapter().getCount() == 3);
        assertEquals("Pudong", district.getAdapter().getItem(0));
        city.setSelection(2);
        Host.waitFor(() -> "No choices for this option.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void twoMultiChoiceFieldsKeepTheirValues() throws Exception {
        open(101, "survey");
        ViewGroup hobbies = (ViewGroup) field(3);
        ViewGroup colors = (ViewGroup) field(4);
        ((CheckBox) hobbies.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) hobbies.getChildAt(2).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) colors.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) hobbies.getChildAt(0).findViewById(R.id.check_box)).setChecked(false);
        ((CheckBox) hobbies.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        // Only one StringPair is kept per multi-choice field, in field order, however many times
        // its boxes are toggled.
        assertEquals(2, ActionView.getCheckedValues(form).size());
        // The expected value reflects the final state after the first box is unchecked and
        // rechecked, with each value followed by a comma.
        assertEquals("13,1,", ((StringPair) ActionView.getCheckedValues(form).get(0)).second);
        assertEquals("blue,", ((StringPair) ActionView.getCheckedValues(form).get(1)).second);
    }

    @Test
    public void cameraAndFileSetPreviewAndClearTheAttachment() throws Exception {
        // External storage is set to mounted before the page opens, because the photo field's
        // camera path is exercised next.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open(101, "survey");
        ActionItemLayout photo = (ActionItemLayout) field(6);
        ((ViewGroup) photo.topLayout).getChildAt(0).performClick();
        Intent camera = shadowOf(page).getNextStartedActivity();
        Uri output = camera.getParcelableExtra("output");
        // The camera is given a content Uri as its output, not a file Uri.
        assertEquals("content", output.getScheme());
        // Writes a real 4x4 image to camera.jpg in the cache so the result handler has a picture
        // to load for the preview.
        try (FileOutputStream out = new FileOutputStream(new File(page.getCacheDir(), "camera.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Result data is null, because the picture is delivered through the output Uri rather than
        // the result intent.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(photo.imageView.getDrawable());
        assertEquals(View.VISIBLE, photo.button.getVisibility());
        // The clear button drops the bitmap but keeps the drawable, then hides itself.
        photo.button.performClick();
        assertNull(((BitmapDrawable) photo.imageView.getDrawable()).getBitmap());
        assertEquals(View.GONE, photo.button.getVisibility());

        // Choosing a file hides the select button and shows a selected button labelled with the
        // file name; clicking that label undoes the choice.
        ActionView.getFileSelectView(form).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/notes.txt"))));
        assertEquals(View.GONE, ActionView.getFileSelectView(form).getVisibility());
        assertEquals("notes.txt", ((Button) ActionView.getFileSelectedView(form)).getText().toString());
        ActionView.getFileSelectedView(form).performClick();
        assertEquals(View.VISIBLE, ActionView.getFileSelectView(form).getVisibility());
        assertEquals(View.GONE, ActionView.getFileSelectedView(form).getVisibility());
    }

    @Test
    public void submitSendsTheValues() throws Exception {
        // Only the name and the first box of the second group are filled before submitting.
        open(101, "survey");
        ((EditText) field(0)).setText("Ann Lee");
        ((CheckBox) ((ViewGroup) field(4)).getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        LinearLayout old = ActionView.getContainer(form);
        ((LinearLayout) old.getChildAt(old.getChildCount() - 1)).getChildAt(0).performClick();
        // The reply page echoes the sent values in its fields, so they show what the request
        // carried, e.g. "red," from the checked box.
        waitForNewPage(old);
        assertEquals("Thank you", page.titleView.getText().toString());
        assertEquals("Ann Lee", ((EditText) field(0)).getText().toString());
        assertEquals("bj", ((EditText) field(1)).getText().toString());
        assertEquals("red,", ((EditText) field(4)).getText().toString());
    }

    @Test
    public void failedStatusOffersActionsAndRetry() throws Exception {
        // Submitting without filling any field ends in a status dialog whose three items are Help,
        // Retry and Exit.
        open(101, "survey");
        LinearLayout old = ActionView.getContainer(form);
        ((LinearLayout) old.getChildAt(old.getChildCount() - 1)).getChildAt(0).performClick();
        AlertDialog status = dialogAfter(null);
        assertEquals("[Help, Retry, Exit]", java.util.Arrays.toString(shadowOf(status).getItems()));
        // Help starts another action whose ActionItem target is help; the dialog stays open for
        // the next click.
        shadowOf(status).clickOnItem(0);
        assertEquals("help", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).targetId);
        // Retry sends again and brings up a new dialog, so dialogAfter is given the old one to
        // skip it.
        shadowOf(status).clickOnItem(1);
        AlertDialog again = dialogAfter(status);
        assertEquals("[Help, Retry, Exit]", java.util.Arrays.toString(shadowOf(again).getItems()));
        // Exit finishes the page.
        shadowOf(again).clickOnItem(2);
        assertTrue(page.isFinishing());
    }

    @Test
    public void exceptionOffersRetryAndExit() throws Exception {
        open(101, "survey");
        ((EditText) field(0)).setText("Ann");
        LinearLayout old = ActionView.getContainer(form);
        AlertDialog error;
        // Removing the list route makes the submit fail with an error dialog; finally puts the
        // route back so that the retry and later tests can reach it.
        server.StubServer.Route route = Host.server().routes.remove("/weshop/action/WsActionList.json");
        try {
            ((LinearLayout) old.getChildAt(old.getChildCount() - 1)).getChildAt(0).performClick();
            error = dialogAfter(null);
        } finally {
            Host.server().routes.put("/weshop/action/WsActionList.json", route);
        }
        // The positive button retries, now with the route restored, and lands on the thank-you
        // page.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNewPage(old);
        assertEquals("Thank you", page.titleView.getText().toString());
    }

    @Test
    public void commentBoxCutsAt140AndPosts() throws Exception {
        // Action 103 ends its container with a comment box.
        open(103, "news");
        CommentInputLayout box = (CommentInputLayout) ActionView.getContainer(form).getChildAt(ActionView.getContainer(form).getChildCount() - 1);
        // 150 characters are entered, but the input keeps only 140; at that limit the counter
        // turns opaque red.
        box.input.setText(new String(new char[150]).replace('\0', 'a'));
        assertEquals(140, box.input.getText().length());
        assertEquals(0xFFFF0000, box.counter.getCurrentTextColor());
        box.input.setText("Nice shop");
        // The counter reads length over limit, and its normal colour comes back below the limit.
        assertEquals("9/140", box.counter.getText().toString());
        assertEquals(page.getResources().getColor(R.color.counter_normal), box.counter.getCurrentTextColor());
        LinearLayout old = ActionView.getContainer(form);
        // Posting reloads the container, whose first child then shows the new comment prefixed
        // with Guest.
        box.button.performClick();
        waitForNewPage(old);
        assertEquals("Guest: Nice shop", ((TextView) ActionView.getContainer(form).getChildAt(0)).getText().toString());
    }
}
