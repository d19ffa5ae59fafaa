/*
 * Ends the whole JVM with exit status 0 as soon as a watched window begins closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ExitListener2 extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
        System.exit(0);
    }
}
