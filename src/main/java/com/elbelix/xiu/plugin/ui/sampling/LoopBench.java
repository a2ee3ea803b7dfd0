/*
 * Holds methods that keep no state: four static greeting printers, and instance methods that
 * return a new Date, loop ten times with an empty body, throw a wrapped exception, or compare
 * clock readings. Eight currentDate copies share one body.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class LoopBench {

  public static void sayHello(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello2(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello3(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello4(String[] args) {
    System.out.println("Hello");

  }

  /**
   * Always throws a RuntimeException whose cause is the checked Exception with message Failed.
   */
  void rethrowFailure() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a new Date stamped at construction, so each caller owns its copy.
   */
  Date currentDate() {
    Date now = new Date();
    return now;
  }

  /**
   * The counter stays local and the body is empty, so the loop has no observable result.
   */
  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }

  void idleLoop2() {
    for (int i=0; i<10; i++) {
    }
  }

  Date currentDate2() {
    Date now = new Date();
    return now;
  }

  void rethrowFailure2() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  Date currentDate3() {
    Date now = new Date();
    return now;
  }

  void rethrowFailure3() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  Date currentDate4() {
    Date now = new Date();
    return now;
  }

  Date currentDate5() {
    Date now = new Date();
    return now;
  }

  Date currentDate6() {
    Date now = new Date();
    return now;
  }

  /**
   * The branch is chosen by readings taken at different moments: the if and the else-if each call
   * the clock anew rather than storing one value.
   */
  void checkClock() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  Date currentDate7() {
    Date now = new Date();
    return now;
  }

  void rethrowFailure4() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  Date currentDate8() {
    Date now = new Date();
    return now;
  }

  void idleLoop3() {
    for (int i=0; i<10; i++) {
    }
  }
}
