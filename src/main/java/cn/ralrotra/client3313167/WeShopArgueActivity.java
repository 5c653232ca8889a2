/*
 * Holds the dispute form's state: onCreate copies the ActionItem's actionParam into a new
 * WeShopOrder and wires the close and submit buttons. SubmitArgueClickListener and
 * CloseArgueClickListener then reach the order, the message field and the loading dialog through
 * the static getters.
 */
package cn.ralrotra.client3313167;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.CloseArgueClickListener;
import unnamed.LoadingDialog;
import unnamed.SubmitArgueClickListener;
import unnamed.WeShopOrder;

/**
 * Opens a dispute about the order the ActionItem names; closes with result 60235 once it is sent.
 */
public class WeShopArgueActivity extends BaseActivity {
    /**
     * Created with the activity; orderParams is the only field this class sets on it.
     */
    private WeShopOrder order = new WeShopOrder();
    private EditText messageEdit;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an ActionItem; if the extra is missing, this line throws.
        order.orderParams = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
        progressDialog = LoadingDialog.create(this);
        mainLayout.removeAllViews();
        // Inflated unattached and then added, so content is the layout's own root and the lookups
        // below are scoped to it.
        View content = getLayoutInflater().inflate(R.layout.weshop_argue, mainLayout, false);
        mainLayout.addView(content);
        messageEdit = (EditText) content.findViewById(R.id.argueText);
        content.findViewById(R.id.argueClose).setOnClickListener(new CloseArgueClickListener(this));
        content.findViewById(R.id.argueSubmit).setOnClickListener(new SubmitArgueClickListener(this));
    }

    public static WeShopOrder getOrder(WeShopArgueActivity a) {
        return a.order;
    }

    public static EditText getMessageEdit(WeShopArgueActivity a) {
        return a.messageEdit;
    }

    public static Dialog getProgressDialog(WeShopArgueActivity a) {
        return a.progressDialog;
    }
}
