/*
 * Defines an Android Activity whose only lifecycle work is setting its content view when it is
 * created. Its remaining members are standalone helpers: static greeting printers, methods
 * returning a new Date, empty ten-step loops, methods that always throw a wrapped exception, and a
 * clock-direction check. They hold no fields, so none depends on onCreate having run.
 */
package com.elbelix.xiu.plugin.ui.timing2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ConfigActivity extends Activity {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before other setup, because Android requires the superclass onCreate to be
        // called and throws if it is skipped.
        super.onCreate(savedInstanceState);
        // Sets the layout resource with this id as the activity's view hierarchy, so views
        // declared in that layout can be found only after this call.
        setContentView(2131428249);
    }

    /**
     * Always throws an unchecked exception whose cause is the checked "Failed" exception.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    Date earlierDate() {
        return new Date();
    }

    Date storedDate() {
        return new Date();
    }

    void idleLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void tickLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void countLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    Date currentDate() {
        return new Date();
    }

    void pauseLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date todayDate() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; ++i) ;
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date laterDate() {
        return new Date();
    }

    /**
     * Each comparison takes a new clock reading, so with readings 10, 10 and 11 the equality test
     * fails and the forward message prints.
     */
    void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
