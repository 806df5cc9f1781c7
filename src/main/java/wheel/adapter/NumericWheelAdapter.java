package wheel.adapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

	/** Item returned for an index out of range */
	private static final int DEFAULT_MIN_VALUE = 0;

	private int minValue;
	private int maxValue;
	
	/**
	 * Constructor
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * Both ends are included: 1 to 12 gives 12 items.
	 */
	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return minValue + index;
		}
		return DEFAULT_MIN_VALUE;
	}


	/**
	 * Example: min 10 and value 13 give index 3. Null or non-Integer input gives -1.
	 */
	@Override
	public int indexOf(Object o) {
		try{
			int value = (Integer) o;
			return value-minValue;
		}catch (Exception e){
			return  -1;
		}
	}
}
