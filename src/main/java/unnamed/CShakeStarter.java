/*
 * Keeps a CShakeView and, on shake(), starts the shake detector that CShakeView returns for that
 * view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CShakeView;

public class CShakeStarter {

    public final CShakeView view;

    public CShakeStarter(CShakeView cshakeview) {
        view = cshakeview;
    }

    public void shake() {
        CShakeView.getShakeDetector(view).start();
    }
}
