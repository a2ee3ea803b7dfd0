/*
 * Bundles static greeters, empty loops, methods that throw wrapped exceptions, and clock checks
 * that print a message about successive millisecond readings. The file has no fields and imports
 * nothing, so each method works only through its own locals and System calls.
 */
package com.elbelix.xiu.plugin.ui.greeter;

public class ClockTest {
/**
 * Static, and prints one fixed line whatever args contains.
 */
public static void greetSecond(String[] args){System.out.println("Hello");}
public static void greetFirst(String[] args){System.out.println("Hello");}
public static void greetFourth(String[] args){System.out.println("Hello");}
void pause() { for (int i = 0; i < 10; i++); }
void delay(){for (int u = 0; u < 10; u++);}
public static void greetThird(String[] args){System.out.println("Hello");}
/**
 * The catch block turns the checked exception into a RuntimeException with the original as its
 * cause, so the call always throws.
 */
void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void stall(){for (int t = 0; t < 10; t++);}
void failSafe(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void spin(){for (int r = 0; r < 10; r++);}
void idle(){for (int q = 0; q < 10; q++);}
void raiseError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void burn(){for (int i = 0; i < 10; i++);}
/**
 * If the first later reading is below start, the method reports time going back. Otherwise a
 * second reading is compared with start for equality. Any other second reading prints the forward
 * message.
 */
void checkClockDrift(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void logTimeOrder(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void abortRun(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
void reportClockStep(){long start = System.currentTimeMillis();if (System .currentTimeMillis()<start){System .out .println("Time travelling, woo hoo!");}else if (System.currentTimeMillis()== start){System.out .println("Time stood still!");}else {System.out.println("Ok, time still moving forward");}}
void hold(){for (int x = 0; x < 10; x++);}
void rest(){for (int i = 0; i < 10; i++);}
void throwAndWrap(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}}
}
