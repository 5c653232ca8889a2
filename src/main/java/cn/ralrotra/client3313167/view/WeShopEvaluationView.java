/*
 * Builds the evaluation form from its layout and hands its state to listener, task and callback
 * classes through static accessors that take the view as first argument. The constructor wires the
 * text watcher, the picture and submit buttons, registers result and refresh callbacks on the
 * activity, and for non-comment items starts EvaluationLoadTask, whose data is shown through
 * showEvaluationData. Chosen pictures are kept in selectedPics, their adapter in picAdapter and
 * finished uploads in uploadedPics. canSubmit combines the text, the adapter's upload progress and
 * uploadedPics, and replacing the adapter empties uploadedPics.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.EvaluationLoadTask;
import unnamed.WeShopEvaluationActivityResultListener;
import unnamed.WeShopEvaluationDismissListener;
import unnamed.WeShopEvaluationPicAdapter;
import unnamed.WeShopEvaluationPicClickListener;
import unnamed.WeShopEvaluationRefreshCallback;
import unnamed.WeShopEvaluationSubmitListener;
import unnamed.WeShopEvaluationTextWatcher;
import unnamed.WeShopOrder;

/**
 * Evaluates the order the item names (or, for a comment item, comments): a text of up to 140
 * characters and pictures from the album picker, uploaded as soon as they are chosen.
 */
public class WeShopEvaluationView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the view and lets tasks post UI updates back to it.
     */
    private Handler uiHandler = new Handler();
    private ArrayList selectedPics = new ArrayList();
    private WeShopEvaluationPicAdapter picAdapter;
    /**
     * Starts as an empty list, so getCoverList never returns null before order data arrives or
     * when the order is null.
     */
    private ArrayList coverList = new ArrayList();
    private ArrayList uploadedPics = new ArrayList();
    private WeShopOrder order;
    private EditText inputEdit;

    public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.weshop_evaluation, this);
        inputEdit = (EditText) findViewById(R.id.evalInput);
        inputEdit.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
        findViewById(R.id.evalAddPic).setOnClickListener(new WeShopEvaluationPicClickListener(this));
        findViewById(R.id.evalSubmit).setOnClickListener(new WeShopEvaluationSubmitListener(this, item));
        // These assignments replace whatever callbacks the activity held, so only the most
        // recently built evaluation view receives its results and refreshes.
        activity.resultCallback = new WeShopEvaluationActivityResultListener(this);
        activity.refreshCallback = new WeShopEvaluationRefreshCallback(this);
        // Comment items skip the load, so order stays null unless showEvaluationData is called
        // from elsewhere.
        if (!item.isComment) {
            new EvaluationLoadTask(this).execute();
        }
    }

    /**
     * Shows what is evaluated; its goods' pictures are the covers the album picker starts from.
     */
    public static void showEvaluationData(WeShopEvaluationView v, WeShopOrder order) {
        v.order = order;
        // A null order is still stored, so getEvaluationData then returns null, but the title and
        // cover list keep their earlier values.
        if (order != null) {
            ((TextView) v.findViewById(R.id.evalTitle)).setText(order.title);
            v.coverList = order.covers;
        }
    }

    public static WeShopOrder getEvaluationData(WeShopEvaluationView v) {
        return v.order;
    }

    /**
     * Text or an uploaded picture is needed, and no picture may still be uploading.
     */
    public static boolean canSubmit(WeShopEvaluationView v) {
        // The last adapter position is never checked, and a null adapter skips the loop so only
        // text and uploads decide; with three cells whose progress is 5, 0 and 0, index 1 returns
        // false.
        for (int i = 0; v.picAdapter != null && i < v.picAdapter.getCount() - 1; i++) {
            if (v.picAdapter.getPic(i).progress == 0) {
                return false;
            }
        }
        // Because of trim, text of only spaces counts as empty, so "   " with no uploaded picture
        // gives false.
        return v.inputEdit.getText().toString().trim().length() > 0 || v.uploadedPics.size() > 0;
    }

    public static void showMessage(WeShopEvaluationView v, Context context, String message) {
        new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.ok_btn_text, new WeShopEvaluationDismissListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopEvaluationView v) {
        return v.uiHandler;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView v) {
        return v.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
        v.selectedPics = pics;
    }

    public static View getAddPicButton(WeShopEvaluationView v) {
        return v.findViewById(R.id.evalAddPic);
    }

    public static GridView getPicGrid(WeShopEvaluationView v) {
        return (GridView) v.findViewById(R.id.evalPicGrid);
    }

    public static WeShopEvaluationPicAdapter getPicAdapter(WeShopEvaluationView v) {
        return v.picAdapter;
    }

    /**
     * A new choice of pictures is uploaded again as a whole.
     */
    public static void setPicAdapter(WeShopEvaluationView v, WeShopEvaluationPicAdapter adapter) {
        v.picAdapter = adapter;
        v.uploadedPics.clear();
    }

    public static View getContentLayout(WeShopEvaluationView v) {
        return v.findViewById(R.id.evalContent);
    }

    public static List getCoverList(WeShopEvaluationView v) {
        return v.coverList;
    }

    public static InputMethodManager getInputMethodManager(WeShopEvaluationView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getInputEdit(WeShopEvaluationView v) {
        return v.inputEdit;
    }

    public static List getUploadedPics(WeShopEvaluationView v) {
        return v.uploadedPics;
    }

    public static String getOrderParams(WeShopEvaluationView v) {
        // Returns the item's actionParam unchanged as the order parameters.
        return v.item.actionParam;
    }

    public static TextView getCountText(WeShopEvaluationView v) {
        return (TextView) v.findViewById(R.id.evalCount);
    }
}
