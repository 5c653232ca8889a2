/*
 * Has no layout of its own: onCreate builds a plain-text ACTION_SEND from the intent's Title,
 * ImageURL and ActionItem, opens the system chooser and finishes at once.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.AppConfig;

/**
 * Shares a title and its link through the system chooser. The link of an item is its share page
 * on the server; without an item it is the server's home.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        String link = AppConfig.getServerUrl(this, "");
        if (item != null) {
            link = link + "/weshop/share/WsShare." + AppConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId;
        }
        String image = getIntent().getStringExtra("ImageURL");
        String title = getIntent().getStringExtra("Title");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is title, a space, the link, and the image URL only when it is non-empty; a
        // missing Title puts the word null at the start.
        send.putExtra(Intent.EXTRA_TEXT, title + " " + link + (image == null || image.equals("") ? "" : " " + image));
        startActivity(Intent.createChooser(send, getString(R.string.label_share)));
        // Finishing right away leaves the chooser as the only visible screen.
        finish();
    }
}
