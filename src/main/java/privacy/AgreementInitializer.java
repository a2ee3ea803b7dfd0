package privacy;

import com.android.theme.xiu.app.GlobalApp;
import com.umeng.commonsdk.UMConfigure;

/**
 * Runs what may only run once the user has agreed to the user agreement and privacy policy:
 * the UMeng SDK is told that the policy was granted. Called once per agreement by the splash.
 */
public class AgreementInitializer {

    private static final AgreementInitializer INSTANCE = new AgreementInitializer();

    private boolean agreed;

    public static AgreementInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void onAgreed() {
        if (agreed) {
            return;
        }
        agreed = true;
        try {
            UMConfigure.submitPolicyGrantResult(GlobalApp.getContext(), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isAgreed() {
        return agreed;
    }
}
