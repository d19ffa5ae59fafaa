/*
 * Checks every insert or replace by building the whole text it would leave and letting the edit
 * through only if that text fits maxLength and passes isNumber, which subclasses can override.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// a text field's document that takes only what leaves a whole number in it
public class IntegerDocument extends PlainDocument {

	private int maxLength;

	public IntegerDocument(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String text, AttributeSet attributes)
			throws BadLocationException {
		if (text != null && takes(offset, 0, text))
			super.insertString(offset, text, attributes);
	}

	public void replace(int offset, int length, String text,
			AttributeSet attributes) throws BadLocationException {
		if (takes(offset, length, text == null ? "" : text))
			super.replace(offset, length, text, attributes);
	}

	private boolean takes(int offset, int length, String text)
			throws BadLocationException {
		String current = getText(0, getLength());
		// Splices the edit into the current text, e.g. "12" with "5" inserted at offset 1 becomes
		// "152".
		String next = current.substring(0, offset) + text
				+ current.substring(offset + length);
		return next.length() <= maxLength && isNumber(next);
	}

	protected boolean isNumber(String text) {
		// Allows one optional leading minus and empty text, so the field can be cleared.
		return text.matches("-?[0-9]*");
	}
}
