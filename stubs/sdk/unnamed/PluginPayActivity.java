// Stand-in for the UnionPay plugin's pay screen: it answers at once with PluginPayHelper.answer.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class PluginPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ignores the tn extra it was started with, while the UnionPay plugin pays that order.
        setResult(RESULT_OK, new Intent().putExtra("pay_result", PluginPayHelper.answer));
        finish();
    }
}
