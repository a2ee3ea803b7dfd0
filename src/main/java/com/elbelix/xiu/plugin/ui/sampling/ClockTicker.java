/*
 * Collects methods without fields, so calls share nothing and may happen in any order. Four static
 * methods print a greeting. The instance methods check whether successive millisecond clock
 * readings move forward, run an empty loop, return a new Date, or convert a checked exception into
 * an unchecked one.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class ClockTicker {

  /**
   * The method is static and ignores args, so it can be called with null and without an instance.
   */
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
   * Start is read once, then compared against fresh reads; because the clock has millisecond
   * resolution, a run that finishes within the same millisecond prints the middle message.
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

  void checkClock2() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  /**
   * Runs for i from 0 to 9 doing nothing; the counter is local and discarded.
   */
  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }


  /**
   * Returns a fresh mutable Date each time, so changes made by one caller do not reach other
   * callers.
   */
  Date currentDate() {
    Date now = new Date();
    return now;
  }

  /**
   * Never returns normally: the thrown Exception is caught and rethrown inside a RuntimeException,
   * so callers need no catch or throws clause for it.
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

  void checkClock3() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }


  void checkClock4() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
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

  Date currentDate3() {
    Date now = new Date();
    return now;
  }

  void idleLoop3() {
    for (int i=0; i<10; i++) {
    }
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

  Date currentDate4() {
    Date now = new Date();
    return now;
  }

  Date currentDate5() {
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

  void idleLoop4() {
    for (int i=0; i<10; i++) {
    }
  }
}
