package purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only the functions the server lists as members-only are locked to members; the list is kept and nothing marks a user as paid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckerTest {

    @Test
    public void listedFunctionsAreMembersOnly() {
        PurchaseChecker checker = PurchaseChecker.getInstance();
        checker.updateVipAbility("3, 7,x");

        assertTrue(checker.isVipOnly(3));
        assertTrue(checker.isPurchased(7));
        assertTrue(checker.requiresVip(7));
        assertFalse(checker.isVipOnly(5));

        // A config without the list locks nothing by function.
        checker.updateVipAbility(null);
        assertFalse(checker.isVipOnly(3));
    }
}
