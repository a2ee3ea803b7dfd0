/*
 * Defines an Android Activity whose onCreate sets a single layout as the content view, plus helper
 * methods that onCreate does not call. The helpers use no fields: they compare repeated clock
 * reads and print the outcome, return a new Date, throw a wrapped RuntimeException, run an empty
 * loop or print Hello. The framework drives onCreate, and the helpers can be called in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class PrimaryClockActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate before anything else; it restores saved state from
        // savedInstanceState, which is null on a first launch, and the content view is set only
        // afterwards.
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(2131428238);
    }
    
    /**
     * Runs on whatever thread calls it, and its output goes to standard output rather than to the
     * layout shown by the Activity.
     */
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
    
    Date currentDateB(){

        return new Date();
    }

    void checkClockDriftD() {

        long init = System.currentTimeMillis();
        // Example: with init 5000, a second read of 5000 skips this branch, and a third read of
        // 5000 then prints the time stood still message.
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void checkClockDriftC() {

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

    void throwWrappedC() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinIdleB() {

        // Ten empty passes, i from 0 to 9; no state changes.
        for(int i=0;i<10;i++){}
    }
    
    void checkClockDriftB() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentDateD(){

        return new Date();
    }

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    Date currentDateC(){

        return new Date();
    }

    void spinIdleC() {

        for(int i=0;i<10;i++){}
    }
    
    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinIdleA() {

        for(int i=0;i<10;i++){}
    }
    
    Date currentDateA(){

        return new Date();
    }

    void throwWrappedA() {

        try {
            // Always caught below, so the method can only exit by throwing the RuntimeException
            // built from this exception.
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrappedE() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedD() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

}
