/*
 * Collects independent helpers with no fields: many return a new Date, some throw a wrapped
 * RuntimeException, two print a clock-ordering message, three run an empty counting loop and four
 * static ones print Hello. Nothing is stored or shared, so call order does not matter.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ClockReport {

    Date currentDateG(){

        return new Date();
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

    void throwWrappedB() {

        try {
            // The handler right below always catches this throw, so the method always ends by
            // throwing RuntimeException.
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinIdleC() {

        // The loop runs ten times, i from 0 to 9, and its empty body touches no state, so the
        // method has no observable effect.
        for(int i=0;i<10;i++){}
    }
    
    Date currentDateB(){

        return new Date();
    }

    void spinIdleB() {

        for(int i=0;i<10;i++){}
    }
    
    void checkClockDriftB() {

        long init = System.currentTimeMillis();
        // If the second read is not below init, a third read decides between the equal and forward
        // messages.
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

    Date currentDateD(){

        return new Date();
    }

    Date currentDateC(){

        return new Date();
    }

    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateF(){

        return new Date();
    }

    Date currentDateH(){

        return new Date();
    }

    Date currentDateA(){

        return new Date();
    }

    Date currentDateE(){

        return new Date();
    }

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    void spinIdleA() {

        for(int i=0;i<10;i++){}
    }
    
    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    static public void printGreetingD(String[]args){
        System.out.println("Hello");
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

}
