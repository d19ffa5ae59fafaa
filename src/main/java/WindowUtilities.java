/*
 * Switches Swing to the platform's own look and feel, printing any failure instead of throwing it.
 */
import javax.swing.UIManager;

public class WindowUtilities {
	public static void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println("Error setting native look and feel: " + e);
		}
	}
}
