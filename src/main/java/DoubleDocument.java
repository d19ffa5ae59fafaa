/**
 * Accepts only unsigned digits with at most one decimal point, within the length cap.
 */
public class DoubleDocument extends IntegerDocument {

	public DoubleDocument(int maxLength) {
		super(maxLength);
	}

	protected boolean isNumber(String text) {
		return text.matches("[0-9]*\\.?[0-9]*");
	}
}
