/*
 * Provides methods without fields: six static greeting printers, plus instance methods that return
 * a new Date, run an empty loop, or, in nine numbered copies, throw a RuntimeException wrapping a
 * checked Exception. None of them depend on each other or on call order.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class ErrorWrapper {

  /**
   * Prints Hello regardless of args, which may be null.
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

  public static void sayHello6(String[] args) {
    System.out.println("Hello");

  }

  /**
   * The catch is always taken because the try throws unconditionally; wrapping turns the checked
   * Exception into an unchecked one, so the method needs no throws clause.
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
   * Each call allocates a new Date for the current instant.
   */
  Date currentDate() {
    Date now = new Date();
    return now;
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

  /**
   * Runs an empty loop over i from 0 to 9 and returns with no effect.
   */
  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }

  void rethrowFailure5() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  void rethrowFailure6() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  void idleLoop2() {
    for (int i=0; i<10; i++) {
    }
  }

  void rethrowFailure7() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  void rethrowFailure8() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  void idleLoop3() {
    for (int i=0; i<10; i++) {
    }
  }

  void rethrowFailure9() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
}
