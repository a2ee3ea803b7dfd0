/*
 * Provides only instance methods, with no static entry points and no fields: bounded counting
 * loops, comparisons of the wall clock against a reading taken moments earlier, constructors of
 * Date values for the present instant, and routines that throw a RuntimeException wrapping a
 * checked Exception. The methods are independent of each other, so they can be called in any order
 * on any instance.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class LoopTimer {
	
	void spinLoop1() {
		
		int count = 0;
		
		// count starts at 0 and ends at exactly 10 after ten passes; because it is a local int,
		// the loop has no effect the caller can see except the time it takes.
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// Example with reads 5000, 4990: the wall clock was set back, so the travel message prints
		// and no third read is taken; with 5000, 5000, 5000 the stood-still message prints.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate1() {
		
		// Each call allocates a separate Date, so two calls return distinct objects even within
		// the same millisecond.
		return new Date();
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress2() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void checkTimeProgress3() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void spinLoop3() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop4() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress4() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void throwFailure1() {
		
		try {
			
			// Caught at once and wrapped, so the method needs no throws clause and every call ends
			// in a RuntimeException.
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop5() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop6() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	Date currentDate2() {
		
		return new Date();
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void throwFailure4() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop7() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop8() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress5() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate3() {
		
		return new Date();
	}
}
