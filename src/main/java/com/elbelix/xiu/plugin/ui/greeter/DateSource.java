/*
 * Supplies the current time as new Date objects through getters that share one body. Alongside
 * them are clock-direction checks that print a result, greetings, empty loops and methods that
 * throw a wrapped exception. Without fields, the methods are independent and can be called in any
 * order.
 */
package com.elbelix.xiu.plugin.ui.greeter;

import java.util.Date;

public class DateSource {
public static void greetFirst(String[] args){System.out.println("Hello");}
void pause() { for (int i = 0; i < 10; i++); }
/**
 * Builds a new Date on every call from the current millisecond time. The returned value is not
 * cached, so later calls give later or equal times.
 */
Date getNow(){return new Date();}
void delay() {for (int j = 0; j < 10; j++);}
/**
 * Compares start with two further clock reads, one per test, and prints exactly one of the three
 * messages.
 */
void checkTimeDirection(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
public static void greetThird(String[] args){System.out.println("Hello");}
/**
 * Empty loop over q from 0 to 10, so the method does nothing observable.
 */
void idle(){for (int q = 0; q < 10; q++);}
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void stall(){for (int t = 0; t < 10; t++);}
public static void greetSecond(String[] args){System.out.println("Hello");}
public static void greetFourth(String[] args){System.out.println("Hello");}
void rethrowFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void traceTimeFlow(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
Date getToday(){return new Date();}
Date getCurrentDate(){return new Date();}
Date getLatestDate(){return new Date();}
Date getClockDate(){return new Date();}
void raiseError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void abortRun(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
}
