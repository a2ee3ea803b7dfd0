/*
 * Android screen that, when created, restores framework state and shows a layout chosen by a
 * numeric resource id. The rest of the class is helper routines for greetings, clock comparison,
 * Date snapshots, empty loops and wrapped exceptions. Only onCreate is driven by the framework,
 * and nothing in the class calls the helpers. The class has no fields, so the helpers share no
 * state with each other or with onCreate.
 */
package com.elbelix.plugin.ui.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class DemoActivity extends Activity {



        /**
         * Static and independent of the activity instance. Prints "Hello" whatever args holds.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };

        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

        public static void printHello4(String[] args) { System.out.println("Hello"); };

        public static void printHello5(String[] args) { System.out.println("Hello"); };

        public static void printHello6(String[] args) { System.out.println("Hello"); };

    /**
     * Never returns normally: the checked Exception thrown in the try is caught and rethrown
     * inside a RuntimeException, which carries it as the cause.
     */
    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void throwWrappedError2() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void spinEmptyLoop1() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void checkClockDrift1() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void throwWrappedError3() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // The superclass call must come first, because the Android framework throws if an
            // activity's onCreate skips it. savedInstanceState is null on a first launch and
            // non-null only on a recreation.
            super.onCreate(savedInstanceState);
            // Inflates the layout resource with this id and makes it the whole window content. An
            // id with no matching layout resource makes this call throw.
            setContentView(2131428179);
        }

    /**
     * Returns a new Date holding the current time on every call.
     */
    Date currentDate1() { return new Date(); }

    /**
     * Two further clock reads follow the baseline, one per test. A backward step prints the first
     * message, an unchanged millisecond prints the second, and anything else prints the third.
     */
    void checkClockDrift2() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void checkClockDrift3() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void throwWrappedError4() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void spinEmptyLoop2() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    Date currentDate2() { return new Date(); }

    Date currentDate3() { return new Date(); }

    void spinEmptyLoop3() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void throwWrappedError5() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
}
