/*
 * Defines a second Android Activity that, when created, sets its own layout as the content view;
 * it shares no fields with the other classes here. Its other methods are independent helpers not
 * called from onCreate: clock-ordering checks that print to standard output, methods returning a
 * new Date, methods throwing a wrapped RuntimeException, empty loops and static greetings. No
 * state is stored, so they can run in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class SecondaryClockActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first so the base Activity is initialised and any saved state restored;
        // omitting it makes the framework throw once onCreate returns.
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(2131428239);
    }
    
    void spinIdleB() {

        for(int i=0;i<10;i++){}
    }
    
    Date currentDateA(){

        return new Date();
    }

    /**
     * The catch block intercepts the exception thrown just above, so callers always receive a
     * RuntimeException whose cause is that Exception.
     */
    void throwWrappedD() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateC(){

        return new Date();
    }

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedF() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftC() {

        long init = System.currentTimeMillis();
        // Comparing against the first read detects a backward clock step, such as init 2000
        // followed by a second read of 1999.
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateB(){

        return new Date();
    }

    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftD() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedC() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void checkClockDriftA() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    static public void printGreetingD(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedE() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftB() {

        // Only this first read is kept; every comparison below takes a new reading.
        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    static public void printGreetingE(String[]args){
        System.out.println("Hello");
    }

    void spinIdleA() {

        // Ten passes with i from 0 to 9 and an empty body; nothing is returned or changed.
        for(int i=0;i<10;i++){}
    }
    
    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            // RuntimeException is unchecked, so this method needs no throws clause despite
            // throwing on every call.
            throw new RuntimeException(e);
        }
    }

}
