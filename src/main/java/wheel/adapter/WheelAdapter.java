package wheel.adapter;

/**
 * Wheel adapter
 */
public interface WheelAdapter<T> {

	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index the item index
	 * @return the wheel item
	 */
	T getItem(int index);

	/**
	 * 获取item索引
	 */
	int indexOf(T item);
}
