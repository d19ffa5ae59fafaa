/*
 * Checks the freshly opened window. Both panels and both buttons must be showing, every labelled
 * field must hold its default text, and an ExitListener2 must be attached as a window listener.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowListener;

import javax.swing.JFrame;

import jone.ArenaPanel;
import jone.FitnessPlotPanel;

import org.junit.Test;

public class StartTest {

	@Test
	public void startOpensTheWindowWithItsPartsAndDefaults() {
		JFrame frame = AppletWindow.open();
		assertTrue(AppletWindow.find(ArenaPanel.class).isShowing());
		assertTrue(AppletWindow.find(FitnessPlotPanel.class).isShowing());
		assertTrue(AppletWindow.button("Start/Restart").isShowing());
		assertTrue(AppletWindow.button("Pause/Continue").isShowing());
		String[][] defaults = { { "Num Sheep", "50" }, { "Num Wolves", "10" },
				{ "Num grass", "2" }, { "mutate prob", "0.01" },
				{ "% keep btw epochs", ".25" }, { "Num epochs", "1000" },
				{ "epoch length", "10" }, { "mutate frac", ".3" },
				{ "food bonus value", "10" }, { "overconsumption", "-4" },
				{ "birth cost", "-10" }, { "run speed", "90" },
				{ "percent to display", "100" }, { "Fitness Window Max", "200" },
				{ "Fitness Window Min", "0" }, { "Time Window Max", "50" } };
		// The label is passed as the assertion message, so a failure names the field. Fields are
		// found by a substring of their label.
		for (int i = 0; i < defaults.length; i++)
			assertEquals(defaults[i][0], defaults[i][1], AppletWindow.field(defaults[i][0]).getText());
		// closing the window ends the program
		WindowListener[] listeners = frame.getWindowListeners();
		boolean exits = false;
		// Because of |=, exits stays true once any listener is an ExitListener2.
		for (int i = 0; i < listeners.length; i++)
			exits |= listeners[i] instanceof ExitListener2;
		assertTrue(exits);
	}
}
