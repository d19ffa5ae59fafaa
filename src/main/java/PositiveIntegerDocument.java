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
		int value = Integer.parseInt(text);
		return value >= min && value <= max;
	}
}
