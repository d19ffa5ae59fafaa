/*
 * Types text into the window's fields and checks what each field keeps. A refused entry leaves the
 * earlier value: "abc" and 5000 keep 20, "2.5" and -2500 keep -25, and "1..2" keeps 0.05. A lone
 * "-" or "." is kept as the start of a number.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InputCheckTest {

	@Test
	public void fieldsTakeOnlyNumbersOfTheirKindAndRange() throws Exception {
		AppletWindow.open();
		assertEquals("20", AppletWindow.type("Num Sheep", "20"));
		assertEquals("20", AppletWindow.type("Num Sheep", "abc"));
		assertEquals("20", AppletWindow.type("Num Sheep", "5000"));
		assertEquals("-25", AppletWindow.type("birth cost", "-25"));
		assertEquals("-25", AppletWindow.type("birth cost", "2.5"));
		assertEquals("-25", AppletWindow.type("birth cost", "-2500"));
		assertEquals("-", AppletWindow.type("birth cost", "-"));
		assertEquals("0.05", AppletWindow.type("mutate prob", "0.05"));
		assertEquals("0.05", AppletWindow.type("mutate prob", "1..2"));
		assertEquals(".", AppletWindow.type("mutate prob", "."));
		// a field whose minimum has two digits takes them typed one by one
		PositiveIntegerDocument tens = new PositiveIntegerDocument(4, 10, 15);
		// A lone "1" is below the minimum of 10 but can still grow to 10..19, so it is taken. "12"
		// lies within 10..15. A third digit makes 123, which is above 15 and is refused.
		for (int i = 0; i < 3; i++)
			tens.insertString(tens.getLength(), "123".substring(i, i + 1), null);
		assertEquals("12", tens.getText(0, tens.getLength()));
	}
}
