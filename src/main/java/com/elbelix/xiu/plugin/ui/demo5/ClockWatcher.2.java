package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

/**
 * Stateless helpers. Methods with the same shape behave identically whatever their letter suffix.
 */
public class ClockWatcher {

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    /**
     * init is the baseline. The less-than test catches a clock stepped backwards, the equality
     * test a reading within the same millisecond, and anything else prints the last line.
     */
    void checkClockDriftB() {

        long init = System.currentTimeMillis();
        // The granularity of currentTimeMillis can be coarser than one millisecond on some
        // systems, so the equality branch may run more often than expected.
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

    /**
     * Never returns. The RuntimeException wraps the checked Exception, so the stack trace shows
     * both.
     */
    void throwWrappedD() {

        try {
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

    void throwWrappedC() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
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

    void throwWrappedF() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateE(){

        return new Date();
    }

    Date currentDateB(){

        return new Date();
    }

    /**
     * Empty loop of ten iterations. Removing it changes no output or state.
     */
    void spinIdleA() {

        for(int i=0;i<10;i++){}
    }
    
    void spinIdleB() {

        for(int i=0;i<10;i++){}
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

    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinIdleC() {

        for(int i=0;i<10;i++){}
    }
    
    Date currentDateA(){

        return new Date();
    }

    Date currentDateC(){

        return new Date();
    }

    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

}
