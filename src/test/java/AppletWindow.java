/*
 * Drives the running program from tests through its Swing window. open calls mytestapplet2.main
 * only while no frame is stored, then keeps the showing JFrame in a static field that every later
 * call shares. Each lookup goes through parts, which lists the components of the applet placed
 * first in that frame's content pane. Typing and clicking run on the event dispatch thread through
 * invokeAndWait, so the caller sees their effect once they return. look, shows and same capture
 * the screen and compare pixels.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

// starts the program once a test JVM as a user starts it, and finds the parts of its window
public class AppletWindow {

	private static JFrame frame;

	/**
	 * It is synchronized so that two callers cannot both start the program. If no showing JFrame
	 * is found, frame stays null and the next call starts the program again.
	 */
	public static synchronized JFrame open() {
		if (frame == null) {
			mytestapplet2.main(new String[0]);
			// The loop keeps overwriting frame, so the last showing JFrame in getFrames order is
			// the one kept.
			Frame[] frames = Frame.getFrames();
			for (int i = 0; i < frames.length; i++)
				if (frames[i] instanceof JFrame && frames[i].isShowing())
					frame = (JFrame) frames[i];
		}
		return frame;
	}

	private static Component[] parts() {
		// The cast fails if the content pane's first component is not the applet.
		mytestapplet2 applet = (mytestapplet2) open().getContentPane().getComponent(0);
		return applet.getContentPane().getComponents();
	}

	public static Component find(Class type) {
		Component[] parts = parts();
		for (int i = 0; i < parts.length; i++)
			if (type.isInstance(parts[i]))
				return parts[i];
		throw new AssertionError("no " + type.getName());
	}

	public static JButton button(String text) {
		Component[] parts = parts();
		for (int i = 0; i < parts.length; i++)
			if (parts[i] instanceof JButton && ((JButton) parts[i]).getText().equals(text))
				return (JButton) parts[i];
		throw new AssertionError("no button " + text);
	}

	// each field stands right after its label
	public static JTextField field(String label) {
		Component[] parts = parts();
		// The loop stops one short of the end so that parts[i + 1] is always in range. Labels
		// match by substring, so the first label containing the text wins.
		for (int i = 0; i < parts.length - 1; i++)
			if (parts[i] instanceof JLabel && ((JLabel) parts[i]).getText().indexOf(label) >= 0)
				return (JTextField) parts[i + 1];
		throw new AssertionError("no field " + label);
	}

	// selects the field's text and types over it
	public static String type(String label, final String text) throws Exception {
		// The text is read back after the edit, so it shows what the field's document actually
		// kept rather than what was typed.
		final JTextField field = field(label);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.selectAll();
				field.replaceSelection(text);
			}
		});
		return field.getText();
	}

	public static void click(String text) throws Exception {
		final JButton button = button(text);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	// what the screen shows inside the component's 2 pixel border
	public static BufferedImage look(Class type) throws Exception {
		Component part = find(type);
		Rectangle area = new Rectangle(part.getLocationOnScreen(), part.getSize());
		// The rectangle shrinks by 2 on each side, so a 100x50 panel is captured as 96x46.
		area.grow(-2, -2);
		return new Robot().createScreenCapture(area);
	}

	/**
	 * Packed ARGB values are compared exactly, so only pixels of precisely that colour count.
	 */
	public static boolean shows(BufferedImage image, Color color) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB())
					return true;
		return false;
	}

	/**
	 * The loops run over a's size, so b must be at least as large; two captures of the same
	 * component are.
	 */
	public static boolean same(BufferedImage a, BufferedImage b) {
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (a.getRGB(x, y) != b.getRGB(x, y))
					return false;
		return true;
	}
}
