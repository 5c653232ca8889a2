package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.main;

/**
 * Returns to the main activity from the viewer menu.
 */
final class MainOpenClickListener implements View.OnClickListener {
    private ViewerMenuAdapter adapter;

    MainOpenClickListener(ViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        // CLEAR_TOP closes activities above an existing main instance, and SINGLE_TOP delivers the
        // intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
