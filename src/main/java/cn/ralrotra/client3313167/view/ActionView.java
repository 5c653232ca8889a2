/*
 * Shows a server-described form page in a scroll view and sends its values back. bind draws a
 * given ActionList or loads one on a new thread, and showContent gives each page a fresh
 * container, field list and checkbox values and posts ActionLayoutBuilder. addEntryView draws one
 * widget per entry kind and records it as an ActionField, afterEntriesAdded links dependent
 * drop-downs, and buildSpecialLayout draws the comment box. submitAction and performAction turn
 * values into a query string on a new ActionItem and load it through the same runnable, so the
 * next page replaces this one.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionActivityResultListener;
import unnamed.ActionCameraClickListener;
import unnamed.ActionCheckLayout;
import unnamed.ActionCheckedChangeListener;
import unnamed.ActionClearBitmapClickListener;
import unnamed.ActionClearFileClickListener;
import unnamed.ActionDialogClickListener;
import unnamed.ActionEditorNoOpListener;
import unnamed.ActionEntry;
import unnamed.ActionField;
import unnamed.ActionItem;
import unnamed.ActionFilePickClickListener;
import unnamed.ActionItemLayout;
import unnamed.ImageViewClickListener;
import unnamed.ActionItemSelectedListener;
import unnamed.ActionLayoutBuilder;
import unnamed.ActionList;
import unnamed.ActionListClickListener;
import unnamed.ActionOption;
import unnamed.ActionResultCallback;
import unnamed.ActionLoadRunnable;
import unnamed.ActionSaveStateCallback;
import unnamed.AppUtils;
import unnamed.CommentInputLayout;
import unnamed.FileProvider;
import unnamed.LengthLimitWatcher;
import unnamed.LoadingDialog;
import unnamed.StatusResult;
import unnamed.StringPair;

/**
 * A form page described by the server: ActionLayoutBuilder draws its fields and buttons. A sent
 * form or a posted comment loads the server's next page into this view.
 */
public class ActionView extends ScrollView {
    /**
     * Bound to the looper of the thread that builds the view, so work posted from loading threads
     * runs there.
     */
    public Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem item;
    private ActionList list;
    private LinearLayout container;
    private Dialog progressDialog;
    /**
     * One runnable serves every load, each started on a new thread; load sets item before starting
     * it.
     */
    private Runnable loadRunnable = new ActionLoadRunnable(this);
    /**
     * StringPair entries of field name and value; valueOf uses the first pair matching a field's
     * name.
     */
    private ArrayList checkedValues = new ArrayList();
    /**
     * One ActionField per drawn entry, in drawing order, which is the order submitAction sends
     * them in.
     */
    private ArrayList fields = new ArrayList();
    private boolean loaded;
    private boolean hasPendingResult;
    private int pendingRequestCode;
    private int pendingResultCode;
    private Intent pendingData;
    /**
     * Once set, these replace the entry's value in valueOf for kind 4 and kind 5 fields.
     */
    private Uri imageUri;
    private Uri fileUri;
    private ActionItemLayout imageHolder;
    private View fileSelectView;
    private Button fileSelectedView;
    private CommentInputLayout commentLayout;

    public ActionView(Context context) {
        super(context);
        progressDialog = LoadingDialog.create(context);
    }

    /**
     * Draws the list, or loads the item's page when there is none.
     */
    public void bind(BaseActivity activity, ActionItem item, ActionList list, int shareType) {
        this.activity = activity;
        this.item = item;
        // Each bind replaces the activity's result and state handlers, so only the last bound view
        // receives them.
        activity.resultCallback = new ActionActivityResultListener(this);
        activity.stateSaver = new ActionSaveStateCallback(this);
        if (list != null) {
            setActionList(this, list);
            showContent(this);
        } else {
            // Without a list, the progress dialog shows while the page loads on a new thread.
            progressDialog.show();
            new Thread(loadRunnable).start();
        }
    }

    /**
     * Runs on any thread: the page gets a new container, attached when ActionLayoutBuilder first
     * asks for it on the UI thread.
     */
    public static void showContent(ActionView v) {
        // Fresh field and checkbox lists per page keep an earlier page's values out of
        // submitAction. The container stays detached until getContainer, so the old page shows
        // until then.
        v.container = new LinearLayout(v.getContext());
        v.container.setOrientation(LinearLayout.VERTICAL);
        v.fields = new ArrayList();
        v.checkedValues = new ArrayList();
        v.activity.refreshCallback = new ActionResultCallback(v, v.list);
        // Posting lets showContent run on a loading thread while the views are built on the
        // handler's thread.
        v.handler.post(new ActionLayoutBuilder(v));
    }

    public static LinearLayout getContainer(ActionView v) {
        // A ScrollView holds one direct child, so the old page is removed before the new container
        // is added; later calls find it attached and return it as is.
        if (v.container.getParent() == null) {
            v.removeAllViews();
            v.addView(v.container);
        }
        return v.container;
    }

    public static void addEntryView(ActionView v, LinearLayout container, ActionEntry entry, int index) {
        TextView label = new TextView(v.activity);
        label.setText(entry.label);
        container.addView(label);
        View field;
        // entry.kind picks the widget: 1 is a drop-down, 2 a checkbox group, 3 a clickable image,
        // 4 a camera picture and 5 a file picker; anything else is a text box holding the entry's
        // value.
        if (entry.kind == 1) {
            Spinner spinner = new Spinner(v.activity);
            ArrayList texts = new ArrayList();
            for (Object option : entry.options) {
                texts.add(((ActionOption) option).text);
            }
            ArrayAdapter adapter = new ArrayAdapter(v.activity, 2130903215, texts);
            adapter.setDropDownViewResource(2130903215);
            spinner.setAdapter(adapter);
            field = spinner;
        } else if (entry.kind == 2) {
            LinearLayout boxes = new LinearLayout(v.activity);
            boxes.setOrientation(LinearLayout.VERTICAL);
            for (Object option : entry.options) {
                ActionCheckLayout check = new ActionCheckLayout(v, v.activity);
                check.checkBox.setText(((ActionOption) option).text);
                check.checkBox.setTag(option);
                check.checkBox.setOnCheckedChangeListener(new ActionCheckedChangeListener(v, entry));
                boxes.addView(check);
            }
            field = boxes;
        } else if (entry.kind == 3) {
            ImageView image = new ImageView(v.activity);
            v.activity.imageLoader.loadImage(v.activity, AppUtils.buildImageUrl(v.activity, entry.sourceId, 0, 0), image, v.activity.defaultImage, 0, 0, null, 0);
            image.setOnClickListener(new ImageViewClickListener(v, entry));
            field = image;
        } else if (entry.kind == 4) {
            // Only one picture field is tracked: a later kind 4 entry replaces imageHolder and
            // activity results go to the last one. Kind 5 replaces the file views the same way.
            v.imageHolder = new ActionItemLayout(v, v.activity);
            Button camera = new Button(v.activity);
            camera.setText(R.string.take_photo);
            camera.setOnClickListener(new ActionCameraClickListener(v));
            v.imageHolder.topLayout.addView(camera);
            v.imageHolder.button.setOnClickListener(new ActionClearBitmapClickListener(v));
            field = v.imageHolder;
        } else if (entry.kind == 5) {
            LinearLayout file = new LinearLayout(v.activity);
            Button select = new Button(v.activity);
            select.setText(R.string.select_file);
            select.setOnClickListener(new ActionFilePickClickListener(v));
            v.fileSelectView = select;
            v.fileSelectedView = new Button(v.activity);
            v.fileSelectedView.setVisibility(View.GONE);
            v.fileSelectedView.setOnClickListener(new ActionClearFileClickListener(v));
            file.addView(select);
            file.addView(v.fileSelectedView);
            field = file;
        } else {
            EditText text = new EditText(v.activity);
            text.setText(entry.value);
            text.setOnEditorActionListener(new ActionEditorNoOpListener(v));
            field = text;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        container.addView(field, new LinearLayout.LayoutParams(-1, -2));
        v.fields.add(new ActionField(entry, field));
    }

    /**
     * A drop-down that names a parent drop-down takes its options from the catalog whenever an
     * option of the parent is chosen.
     */
    public static void afterEntriesAdded(ActionView v) {
        // Compares every field with every other by name, skipping children whose parent is empty.
        // The parent's view is cast to Spinner, so a named parent must be a kind 1 entry.
        for (Object child : v.fields) {
            for (Object parent : v.fields) {
                if (!((ActionField) child).entry.parent.equals("") && ((ActionField) parent).entry.name.equals(((ActionField) child).entry.parent)) {
                    ((Spinner) ((ActionField) parent).view).setOnItemSelectedListener(new ActionItemSelectedListener(v, (ActionField) child, (ActionField) parent));
                }
            }
        }
    }

    /**
     * The comment box: the comments so far, then the input whose send button posts a new one.
     */
    public static void buildSpecialLayout(ActionView v, LinearLayout container, ActionList list) {
        // Earlier comments appear in list order as label and value lines above the input box.
        for (Object entry : list.entries) {
            TextView comment = new TextView(v.activity);
            comment.setText(((ActionEntry) entry).label + ": " + ((ActionEntry) entry).value);
            container.addView(comment);
        }
        v.commentLayout = new CommentInputLayout(v, v.activity);
        v.commentLayout.input.addTextChangedListener(new LengthLimitWatcher(v, v.commentLayout));
        v.commentLayout.button.setOnClickListener(new ActionListClickListener(v, list));
        container.addView(v.commentLayout);
    }

    /**
     * Sends every field as "&name=value" with the button's action.
     */
    public static void submitAction(ActionView v, Context context, ActionItem button, ArrayList entries) {
        // Starts from the button's actionParam and appends every field, empty ones too. With
        // actionParam "a=1", field x holding "3 y" and field z empty, the result is
        // "a=1&x=3+y&z=", because URLEncoder turns a space into +.
        StringBuilder params = new StringBuilder(button.actionParam);
        for (Object field : v.fields) {
            params.append('&').append(((ActionField) field).entry.name).append('=').append(URLEncoder.encode(valueOf(v, (ActionField) field)));
        }
        // The next page is requested with the button's own sourceId.
        load(v, button, button.sourceId, params.toString());
    }

    public static void performAction(ActionView v, BaseActivity activity, ActionItem action, String sourceId) {
        // With actionParam "p=1" and the text "hi there" this sends "p=1&Comment=hi+there".
        // commentLayout exists only after buildSpecialLayout, so that must have run first.
        load(v, action, sourceId, action.actionParam + "&Comment=" + URLEncoder.encode(v.commentLayout.input.getText().toString()));
    }

    private static String valueOf(ActionView v, ActionField field) {
        // Text boxes and drop-downs are read from the widget; every other kind is looked up in
        // checkedValues first.
        if (field.view instanceof EditText) {
            return ((EditText) field.view).getText().toString();
        }
        if (field.view instanceof Spinner) {
            int position = ((Spinner) field.view).getSelectedItemPosition();
            // Positions outside the field's options, such as -1 when nothing is selected, give an
            // empty string.
            return position >= 0 && position < field.options.size() ? ((ActionOption) field.options.get(position)).value : "";
        }
        for (Object pair : v.checkedValues) {
            if (((StringPair) pair).first.equals(field.entry.name)) {
                return ((StringPair) pair).second;
            }
        }
        // Kind 4 sends the camera picture's uri and kind 5 the picked file's uri; when none is
        // set, or for other kinds, the entry's own value is sent.
        Uri uri = field.entry.kind == 4 ? v.imageUri : field.entry.kind == 5 ? v.fileUri : null;
        return uri == null ? field.entry.value : uri.toString();
    }

    private static void load(ActionView v, ActionItem base, String sourceId, String params) {
        // Only zid, actionId, hostType and cacheTime carry over; sourceId and actionParam come
        // from the caller.
        ActionItem action = new ActionItem();
        action.zid = base.zid;
        action.actionId = base.actionId;
        action.hostType = base.hostType;
        action.cacheTime = base.cacheTime;
        action.sourceId = sourceId;
        action.actionParam = params;
        // item is replaced before the thread starts.
        v.item = action;
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }

    /**
     * Request 1 is the camera, whose picture is in the cache folder; request 3 is a picked file.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 needs a drawn picture field; the picture is decoded from camera.jpg, and its
        // FileProvider uri is what valueOf sends.
        if (requestCode == 1 && imageHolder != null) {
            File file = new File(activity.getCacheDir(), "camera.jpg");
            imageUri = FileProvider.getUriForFile(activity, file);
            imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            imageHolder.button.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && data != null && data.getData() != null && fileSelectedView != null) {
            fileUri = data.getData();
            fileSelectedView.setText(fileUri.getLastPathSegment());
            fileSelectView.setVisibility(View.GONE);
            fileSelectedView.setVisibility(View.VISIBLE);
        }
    }

    public void showStatus(StatusResult status) {
        // The same options array goes to the dialog and to its click listener.
        CharSequence[] options = status.options(activity, R.string.finish_btn_text);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(options, new ActionDialogClickListener(this, status, options)).show();
    }

    public static BaseActivity getActivity(ActionView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(ActionView v) {
        return v.item;
    }

    public static ActionList getActionList(ActionView v) {
        return v.list;
    }

    public static void setActionList(ActionView v, ActionList list) {
        v.list = list;
    }

    public static Dialog getProgressDialog(ActionView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadRunnable(ActionView v) {
        return v.loadRunnable;
    }

    public static boolean isLoaded(ActionView v) {
        return v.loaded;
    }

    /**
     * The Boolean parameter is unboxed here, so passing null throws.
     */
    public static void setLoaded(ActionView v, Boolean loaded) {
        v.loaded = loaded;
    }

    public static boolean hasPendingResult(ActionView v) {
        return v.hasPendingResult;
    }

    public static void setHasPendingResult(ActionView v, Boolean pending) {
        v.hasPendingResult = pending;
    }

    public static int getPendingRequestCode(ActionView v) {
        return v.pendingRequestCode;
    }

    public static void setPendingRequestCode(ActionView v, int requestCode) {
        v.pendingRequestCode = requestCode;
    }

    public static int getPendingResultCode(ActionView v) {
        return v.pendingResultCode;
    }

    public static void setPendingResultCode(ActionView v, int resultCode) {
        v.pendingResultCode = resultCode;
    }

    public static Intent getPendingData(ActionView v) {
        return v.pendingData;
    }

    public static void setPendingData(ActionView v, Intent data) {
        v.pendingData = data;
    }

    public static ArrayList getCheckedValues(ActionView v) {
        return v.checkedValues;
    }

    /**
     * True when any checkbox pair carries this field name.
     */
    public static boolean hasCheckedValues(ActionView v, String name) {
        for (Object pair : v.checkedValues) {
            if (((StringPair) pair).first.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList getFields(ActionView v) {
        return v.fields;
    }

    public static ActionItemLayout getImageHolder(ActionView v) {
        return v.imageHolder;
    }

    public static void setImageUri(ActionView v, Uri uri) {
        v.imageUri = uri;
    }

    public static void setFileUri(ActionView v, Uri uri) {
        v.fileUri = uri;
    }

    public static View getFileSelectView(ActionView v) {
        return v.fileSelectView;
    }

    public static View getFileSelectedView(ActionView v) {
        return v.fileSelectedView;
    }
}
