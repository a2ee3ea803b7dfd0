/*
 * Gathers methods with no fields and no shared state. Five static methods print a fixed greeting.
 * The instance methods return a fresh Date for the current instant, spin an empty counter, wrap a
 * checked exception in an unchecked one, or sample the millisecond clock and report whether it
 * went back, stayed or moved on. Many bodies are copies under numbered names, so a change to one
 * does not reach the others.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class DateStamper {

  /**
   * args is not read; the line goes to standard output.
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

  public static void sayHello5(String[] args) {
    System.out.println("Hello");

  }

  /**
   * Builds a new Date per call, holding the construction time; returned objects are not shared, so
   * changing one leaves later results unaffected.
   */
  Date currentDate() {
    Date now = new Date();
    return now;
  }

  /**
   * Runs ten iterations with an empty body; nothing outside the method changes.
   */
  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }

  /**
   * Throws on every call: the catch wraps the checked Exception, so its message Failed is
   * reachable through getCause().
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
   * Makes up to three clock reads: start, the one in the if, and the one in the else-if. For
   * example, start 1000, a first read of 1000 and a second read of 1001 give the third message.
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

  Date currentDate2() {
    Date now = new Date();
    return now;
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

  void checkClock5() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void checkClock6() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  Date currentDate3() {
    Date now = new Date();
    return now;
  }

  void idleLoop2() {
    for (int i=0; i<10; i++) {
    }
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
}
