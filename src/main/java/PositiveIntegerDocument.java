public class PositiveIntegerDocument extends IntegerDocument {

	private int min, max;

	public PositiveIntegerDocument(int maxLength, int min, int max) {
		super(maxLength);
		this.min = min;
		this.max = max;
	}

	protected boolean isNumber(String text) {
		if (!text.matches("[0-9]*"))
			return false;
		if (text.length() == 0)
			return true;
		// a number below min is taken while more digits can still bring it into range
		long low = Integer.parseInt(text), high = low;
		// For min 10 and max 15, "1" widens to 10..19, which meets the range, so it is kept.
		while (low <= max && high < min) {
			low = low * 10;
			high = high * 10 + 9;
		}
		return low <= max && high >= min;
	}
}
